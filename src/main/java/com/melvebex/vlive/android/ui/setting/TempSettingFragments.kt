package com.melvebex.vlive.android.ui.setting

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class MobileSettingFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance(isLogin: Boolean) = MobileSettingFragment()
    }
}

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class TabletSettingFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance(login: Boolean, settingFlag: Boolean = false) = TabletSettingFragment()
    }
}
