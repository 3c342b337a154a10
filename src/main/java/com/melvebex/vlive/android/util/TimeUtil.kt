package com.melvebex.vlive.android.util

/**
 * Seconds from now until expiryTime (epoch milliseconds); 0 once it has passed.
 */
fun convertExpirytimeToSec(expiryTime: Long): Long =
    ((expiryTime - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
