package com.melvebex.vlive.android.base

/** What an availability check is made for. */
enum class AvailabilityCheckMode { PLAY }
