/*
 * Defines how the profile tab and the add/edit profile sheet talk to their presenter and
 * repository. The view shows progress and has one success callback per action. The presenter
 * validates form input and turns widgets into plain values. The repository performs the requests
 * and answers through success and error callbacks. Results flow from repository to presenter to
 * view, and no return values are used for network actions.
 */
package com.melvebex.vlive.android.ui.setting.profile.mvp

import android.widget.RadioGroup
import com.api.model.Success
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import java.io.File
import java.util.Calendar

/**
 * Contract of the profile tab and the add/edit profile sheet.
 */
interface ProfileContract {

    /**
     * In ProfilePresenter, each action ends with dismissProgress followed by either its own
     * success method or onError.
     */
    interface View : BaseView {
        fun showProgress()
        fun dismissProgress()
        fun onError(apiError: ApiError)
        /** The current profile comes first. */
        fun updateProfile(list: List<Profile>)
        fun onProfileCreationSuccess()
        fun onProfileUpdateSuccess()
        fun onProfileSwitchSuccess()
        fun onDeleteProfileSuccess()
    }

    interface Presenter : BasePresenter<View> {
        fun getProfile()

        /** Throws NameException or AgeException before any request when the form is not valid. */
        fun createProfile(profileName: String, dob: Calendar?, radioGroup: RadioGroup, file: File?, pin: String)

        /** Throws NameException when the name is empty. */
        fun updateProfile(id: String, profileName: String, dob: Calendar?, radioGroup: RadioGroup, file: File?, pin: String)
        fun switchProfile(profile: Profile, pin: String)
        fun deleteProfile(id: String)
        fun fetchAgeRange(): Boolean
        fun isKidsModeEnable(): Boolean
        fun hasMultiProfilesEnable(): Boolean
        fun isMasterProfile(): String
        fun getSubscriber(): Subscriber?
    }

    /**
     * Gender and pin are nullable here because the presenter has already read the gender from the
     * RadioGroup and turned an empty pin into null.
     */
    interface Repository : BaseRepository<Presenter> {
        fun getProfile(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit)
        /**
         * Dob is nullable in the signature, though the presenter's createProfile never passes
         * null.
         */
        fun createProfile(
            profileName: String, dob: Calendar?, gender: String?, file: File?, pin: String?,
            success: (Success) -> Unit, error: (ApiError) -> Unit
        )
        /**
         * Unlike create, update may receive a null dob.
         */
        fun updateProfile(
            id: String, profileName: String, dob: Calendar?, gender: String?, file: File?, pin: String?,
            success: (Success) -> Unit, error: (ApiError) -> Unit
        )
        /**
         * Success carries no value, unlike the Success passed by the other actions.
         */
        fun switchProfile(profile: Profile, pin: String, success: () -> Unit, error: (ApiError) -> Unit)
        fun deleteProfile(id: String, success: (Success) -> Unit, error: (ApiError) -> Unit)
        fun fetchAgeRange(): Boolean
        fun isKidsModeEnable(): Boolean
        fun hasMultiProfilesEnable(): Boolean
        fun isMasterProfile(): String
        fun getSubscriber(): Subscriber?
    }
}
