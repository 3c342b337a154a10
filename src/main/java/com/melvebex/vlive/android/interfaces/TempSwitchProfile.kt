package com.melvebex.vlive.android.interfaces

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
interface SwitchProfile {
    fun onProfileChange()
}
