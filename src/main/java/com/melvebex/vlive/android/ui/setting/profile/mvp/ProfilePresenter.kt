/*
 * Drives the profile screens. Each action shows progress and calls the repository; on success it
 * dismisses progress and calls the matching view method, and every failure goes through one shared
 * onError. Form validation happens before any progress or request, by throwing exceptions that the
 * calling view has to catch. View callbacks are skipped when no view is attached, and detach
 * cancels the repository.
 */
package com.melvebex.vlive.android.ui.setting.profile.mvp

import android.widget.RadioGroup
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.AgeException
import com.melvebex.vlive.android.base.exception.NameException
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.util.getGender
import java.io.File
import java.util.Calendar
import javax.inject.Inject

class ProfilePresenter @Inject constructor(private val repository: ProfileContract.Repository) :
    PresenterImpl<ProfileContract.View>(), ProfileContract.Presenter {

    /**
     * The list reaches the view exactly as the repository delivers it; nothing is filtered or
     * reordered here.
     */
    override fun getProfile() {
        view()?.showProgress()
        repository.getProfile({ list ->
            view()?.let {
                it.dismissProgress()
                it.updateProfile(list)
            }
        }, ::onError)
    }

    override fun createProfile(profileName: String, dob: Calendar?, radioGroup: RadioGroup, file: File?, pin: String) {
        // The checks run before showProgress, so a thrown exception leaves no spinner to dismiss.
        if (profileName.isEmpty()) throw NameException(R.string.error_invalid_name)
        // Only the presence of a date is checked here; no age range is applied.
        if (dob == null) throw AgeException(R.string.select_dob)
        view()?.showProgress()
        // RadioGroup.getGender() reads the selected gender, and an empty pin becomes null.
        repository.createProfile(profileName, dob, radioGroup.getGender(), file, pin.ifEmpty { null }, {
            view()?.let {
                it.dismissProgress()
                it.onProfileCreationSuccess()
            }
        }, ::onError)
    }

    /**
     * On update, only the name is validated, and a null dob is passed on.
     */
    override fun updateProfile(id: String, profileName: String, dob: Calendar?, radioGroup: RadioGroup, file: File?, pin: String) {
        if (profileName.isEmpty()) throw NameException(R.string.error_invalid_name)
        view()?.showProgress()
        repository.updateProfile(id, profileName, dob, radioGroup.getGender(), file, pin.ifEmpty { null }, {
            view()?.let {
                it.dismissProgress()
                it.onProfileUpdateSuccess()
            }
        }, ::onError)
    }

    override fun switchProfile(profile: Profile, pin: String) {
        view()?.showProgress()
        // The pin is passed on as typed, without the empty-to-null step that create and update
        // use.
        repository.switchProfile(profile, pin, {
            view()?.let {
                it.dismissProgress()
                it.onProfileSwitchSuccess()
            }
        }, ::onError)
    }

    override fun deleteProfile(id: String) {
        view()?.showProgress()
        repository.deleteProfile(id, {
            // The deletion is tracked only after the server confirms it, and only when an
            // analytics instance with a tracker exists.
            AnalyticsProvider.getInstance()?.tracker?.deleteProfile(id)
            view()?.let {
                it.dismissProgress()
                it.onDeleteProfileSuccess()
            }
        }, ::onError)
    }

    /**
     * Shared by all actions, so every failure dismisses progress before the error is shown.
     */
    private fun onError(error: ApiError) {
        view()?.let {
            it.dismissProgress()
            it.onError(error)
        }
    }

    override fun fetchAgeRange(): Boolean = repository.fetchAgeRange()

    override fun isKidsModeEnable(): Boolean = repository.isKidsModeEnable()

    override fun hasMultiProfilesEnable(): Boolean = repository.hasMultiProfilesEnable()

    override fun isMasterProfile(): String = repository.isMasterProfile()

    override fun getSubscriber(): Subscriber? = repository.getSubscriber()

    /**
     * The repository is cancelled after the base detach has run.
     */
    override fun detach() {
        super.detach()
        repository.cancel()
    }
}
