/*
 * Connects the profile chooser view to its repository. Read calls return stored data at once. Each
 * network action shows progress, then hides it and reports success or error to the view. The
 * screen's init runs as soon as the view attaches, and detach cancels the repository's pending
 * switch call.
 */
package com.melvebex.vlive.android.ui.profile.chooseprofile.mvp

import android.app.Dialog
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseProfilePresenter @Inject constructor(private val repository: ChooseProfileContract.Repository) :
    PresenterImpl<ChooseProfileContract.View>(), ChooseProfileContract.Presenter {

    override fun attach(view: ChooseProfileContract.View) {
        super.attach(view)
        // init runs during attach, so the view must be ready before it attaches.
        view.init()
    }

    override fun detach() {
        repository.cancel()
        super.detach()
    }

    /**
     * Read from the database on each access, so subscriberId and selectedProfileId follow the
     * latest stored subscriber.
     */
    override val subscriber: Subscriber? get() = repository.getSubscriber()

    override val subscriberId: String? get() = subscriber?.subscriberId

    override val selectedProfileId: String? get() = subscriber?.profileId

    override fun fetchProfile(): List<Profile>? = repository.getProfileList()

    override fun deleteSubscriber() = repository.deleteSubscriber()

    override fun updateProfile(profile: Profile, pin: String?) {
        view()?.showProgress()
        // The switch callbacks are plain functions, so each one launches on the main dispatcher
        // before it touches the view.
        repository.updateProfile(profile, pin, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.dismissProgress()
                view()?.onUpdateProfileSuccess(it)
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.dismissProgress()
                view()?.error(it)
            }
        })
    }

    override suspend fun resetPin(profile: Profile) {
        view()?.showProgress()
        // The suspend callbacks call the view directly, with no dispatcher switch here.
        repository.resetPin(profile.profileId, {
            view()?.dismissProgress()
            view()?.onResetPinSuccess(profile, it)
        }, {
            view()?.dismissProgress()
            view()?.error(it)
        })
    }

    override suspend fun changePin(otp: String, pin: String, dialog: Dialog) {
        view()?.showProgress()
        repository.changePin(otp, pin, {
            view()?.dismissProgress()
            // The dialog given to changePin comes back untouched, so the view can act on it.
            view()?.onPinChangeSuccess(it, dialog)
        }, {
            view()?.dismissProgress()
            view()?.error(it)
        })
    }
}
