package com.melvebex.vlive.android.util

/** Whether the active profile is a kids profile. */
enum class ProfileMode { KID, NORMAL }
