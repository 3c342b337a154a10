package com.melvebex.vlive.android.ui.setting.profile

import com.api.model.subscriber.Profile

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class ManageProfileDialog : androidx.fragment.app.DialogFragment() {
    companion object {
        fun newInstance(
            profile: Profile?,
            manageProfileListener: ManageProfileListener?,
            accountUpdate: ((email: String?, mobileno: String?) -> Unit)? = null,
            profileType: String? = null,
            setPasswordDialog: ((setPassword: Boolean?, email: String?, mobileno: String?) -> Unit)? = null
        ) = ManageProfileDialog()
    }

    interface ManageProfileListener {
        fun onManageProfileSuccess()
        fun onManageProfileFailed()
    }
}
