/*
 * Defines the profile chooser's three layers: the view's callbacks for progress, errors and
 * results, the presenter's calls from the screen, and the repository's calls, which report through
 * success and error callbacks. updateProfile takes plain callbacks. resetPin and changePin are
 * suspend functions and also take suspend callbacks, so their results can be handled by suspending
 * code.
 */
package com.melvebex.vlive.android.ui.profile.chooseprofile.mvp

import android.app.Dialog
import com.api.model.Success
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface ChooseProfileContract {

    interface View : BaseView {
        /**
         * Called by the presenter during attach.
         */
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun error(apiError: ApiError)
        fun bindProfiles(data: List<Profile>?)
        fun onUpdateProfileSuccess(subscriber: Subscriber?)
        fun onResetPinSuccess(profile: Profile, success: Success)
        fun onPinChangeSuccess(success: Success, dialog: Dialog)
    }

    interface Presenter : BasePresenter<View> {
        val subscriber: Subscriber?
        val subscriberId: String?
        val selectedProfileId: String?

        /** The subscriber's profiles as stored at login. */
        fun fetchProfile(): List<Profile>?

        fun deleteSubscriber()

        /** Switches the session to profile; pin for a PIN-protected one. */
        fun updateProfile(profile: Profile, pin: String?)

        /** Sends the OTP that changePin confirms. */
        suspend fun resetPin(profile: Profile)

        /**
         * The dialog is handed back unchanged in onPinChangeSuccess.
         */
        suspend fun changePin(otp: String, pin: String, dialog: Dialog)
    }

    interface Repository : BaseRepository<Presenter> {
        fun getSubscriber(): Subscriber?
        fun getProfileList(): List<Profile>?
        fun deleteSubscriber()
        /**
         * success receives the stored subscriber after it has been updated to the chosen profile.
         */
        fun updateProfile(profile: Profile, pin: String?, success: (Subscriber) -> Unit, error: (ApiError) -> Unit)
        /**
         * The Success from this call is what the view gets in onResetPinSuccess together with the
         * profile.
         */
        suspend fun resetPin(profileId: String, success: suspend (Success) -> Unit, error: suspend (ApiError) -> Unit)
        suspend fun changePin(otp: String, pin: String, success: suspend (Success) -> Unit, error: suspend (ApiError) -> Unit)
    }
}
