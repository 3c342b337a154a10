package com.melvebex.vlive.android.interfaces

/** A screen that reloads its content for the profile after a profile switch. */
interface SwitchProfile {
    fun onProfileChange()
}
