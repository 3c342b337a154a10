package com.melvebex.vlive.android.ui.player.dialog

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class FreeUpSpaceDialog : androidx.fragment.app.DialogFragment() {
    companion object {
        fun createParameters(totalDeviceStorage: Double?, availableSpace: Double?, fileSize: Double?) = FreeUpSpaceDialog()
    }
}
