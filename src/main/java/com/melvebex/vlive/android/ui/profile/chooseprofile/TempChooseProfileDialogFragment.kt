package com.melvebex.vlive.android.ui.profile.chooseprofile

import com.api.model.subscriber.Profile

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class ChooseProfileDialogFragment : androidx.fragment.app.DialogFragment() {
    companion object {
        fun newInstance(
            profile: List<Profile>?,
            listListener: ProfileListListener? = null,
            clearData: Boolean = false,
            restartRequired: Boolean = false,
            closeButton: Boolean = false,
            hideaddProfile: Boolean = false
        ) = ChooseProfileDialogFragment()
    }

    interface ProfileListListener {
        fun onProfileSelected()
        fun onManageProfile()
    }
}
