package com.melvebex.vlive.android.ui.profile.login

import com.api.model.LoginType
import com.api.model.subscriber.Profile

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class LoginDialogBottomSheet : androidx.fragment.app.DialogFragment() {
    companion object {
        fun newInstance(listener: LoginDialogListener?) = LoginDialogBottomSheet()
    }

    interface LoginDialogListener {
        fun onLoginActionCancelled()
        fun onLoginActionDone(profileList: List<Profile>?, loginType: LoginType)
    }
}
