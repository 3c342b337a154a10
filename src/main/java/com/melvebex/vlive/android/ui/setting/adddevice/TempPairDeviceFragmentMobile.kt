package com.melvebex.vlive.android.ui.setting.adddevice

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class PairDeviceFragmentMobile : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance(deviceCategory: String, navigateFlag: Boolean? = false) = PairDeviceFragmentMobile()
    }
}
