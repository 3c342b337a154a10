/*
 * Connects the main screen's view to MainRepository. Getters pass values straight through. Request
 * methods show the view's progress indicator, give the repository success and error callbacks, and
 * in those callbacks hide the progress and pass the result to the view or the caller. Some
 * callbacks move to the main thread with withContext or a new main-dispatcher coroutine before
 * touching the view, while others touch it on whatever thread the repository calls back on. Every
 * view access uses view()?., so nothing is called on the view when it returns null; attach hands
 * the view its starting data, and detach cancels repository work before the base detach.
 */
package com.melvebex.vlive.android.ui.main.mvp

import com.api.model.AvailabilityData
import com.api.model.Success
import com.api.model.config.Menu
import com.api.model.content.Content
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainPresenter @Inject constructor(private val repository: MainRepository) :
    PresenterImpl<MainContract.View>(), MainContract.Presenter {

    override fun getDrmLicenseUrl(): String {
        return repository.getDrmLicenseUrl()
    }

    override fun getSubscriber(): Subscriber? {
        return repository.getSubscriber()
    }

    override fun getNotificationList() {

        // The list goes straight to the view with no progress indicator, and no error callback is
        // passed.
        repository.getNotificationList {
            view()?.updateNotificationList(it)
        }

    }

    override fun profileMode(): ProfileMode? = repository.profileMode()

    override fun fetchDrmToken(
        mediaId: String?,
        packageId: String?,
        drmScheme: String?,
        availabilityId: String?,
        success: (String) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // Callbacks here touch the view on the repository's callback thread, with no switch to the
        // main dispatcher.
        view()?.showProgress()
        repository.fetchDrmToken(
            mediaId, packageId,
            drmScheme, availabilityId, {
                // Both caller callbacks sit inside view()?.run, so when no view is attached the
                // caller's success or error is never invoked.
                view()?.run {
                    hideProgress()
                    success(it)
                }
            }, { apiError ->
                view()?.run {
                    hideProgress()
                    error(apiError)
                }
            })
    }

    override suspend fun getContentStream(
        content: Content,
        availabilityId: String,
        packageId: String?,
        availabilityActionMode: AvailabilityCheckMode
    ) {
        // This suspend function may run off the main thread, so showing the progress is moved onto
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            view()?.showProgress()
        }

        // A content without an id ends here: no request is made.
        val id = content.objectid ?: run {
            withContext(Dispatchers.Main) {
                view()?.hideProgress()
            }
            return
        }
        // Each callback launches in a new standalone CoroutineScope on the main dispatcher, so
        // that coroutine is not cancelled with the caller's coroutine.
        repository.getContentStream(
            id, availabilityId, packageId,
            { stream ->
                CoroutineScope(Dispatchers.Main).launch {
                    view()?.run {
                        hideProgress()
                        onContentStreamReceive(
                            content,
                            stream,
                            availabilityId,
                            availabilityActionMode
                        )
                    }
                }

            }, { apiError ->
                CoroutineScope(Dispatchers.Main).launch {
                    view()?.run {
                        hideProgress()
                        onError(apiError)
                    }
                }
            })
    }

    override suspend fun getContentDetails(
        contentId: String?,
        action: AccountAction?,
        additionalParams: Map<String, String>?,
        success: (Content) -> Unit,
        error: (ApiError) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            view()?.showProgress()
        }
        // A null contentId hides the progress and returns, and neither success nor error is
        // called.
        val id = contentId ?: run {
            withContext(Dispatchers.Main) {
                view()?.hideProgress()
            }
            return
        }
        repository.getContentDetails(id, additionalParams, success = {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    hideProgress()
                    success(it)
                }
            }
        }, error = {
            CoroutineScope(Dispatchers.Main).launch {
                // Errors go both to the view's onError and to the caller's error callback, while
                // success goes only to the caller.
                view()?.run {
                    hideProgress()
                    onError(it)
                    error(it)
                }
            }
        })
    }

    override fun attach(view: MainContract.View) {
        super.attach(view)
        // Called after super.attach, and the init arguments are read from the repository once, at
        // attach time.
        view()?.init(
            repository.getSubscriberLiveData(),
            repository.fetchMenu(),
            repository.fetchScreens(),
            repository.fetchDeckingScreens(),
            repository.isDeckingConfigEnabled()
        )
    }

    /**
     * Only updateProfileCount calls this, and only after the login check passes.
     */
    private fun fetchProfile() {
        repository.fetchProfileList { view()?.updateProfileCount(it) }
    }

    override fun updateProfile(profile: Profile, pin: String?) {
        view()?.showProgress()
        // The answer may come on a network thread; the view is updated on the main one.
        repository.updateProfile(profile, pin, success = {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    hideProgress()
                    onUpdateProfileSuccess(it)
                }
            }
        }, error = {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    hideProgress()
                    onError(it)
                }
            }
        })
    }

    override fun detach() {
        // Repository work is cancelled first, while the view is still attached, then the base
        // class detaches.
        repository.cancel()
        super.detach()
    }

    override fun isLoginUser(): Boolean {
        return repository.isLoginUser()
    }

    override fun updateProfileCount() {
        // A user who is not logged in gets no profile request, so updateProfileCount is never
        // called on the view.
        if (repository.isLoginUser()) {
            fetchProfile()
        }
    }

    override fun getBaseURL(): String = repository.getBaseURL()

    override fun getProfileList(): List<Profile>? = repository.getProfileList()

    override fun logout() {
        view()?.showProgress()
        // Unlike updateProfile, these callbacks call the view directly, without a switch to the
        // main dispatcher.
        repository.logout(success = {
            view()?.run {
                hideProgress()
                onLogoutSuccess()
            }
        }, error = {
            view()?.run {
                hideProgress()
                onError(it)
            }
        })
    }

    override fun getCountry(): String? {
        return repository.getCountry()
    }

    override fun isKidsMode(): Boolean = repository.isKidsMode()

    override fun getProfileListApi() {

        view()?.showProgress()
        // The answer may come on a network thread; the view is updated on the main one.
        repository.getProfileList(success = {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    hideProgress()
                    onProfileListReceive(it)
                }
            }
        }, error = {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    hideProgress()
                    onError(it)
                }
            }
        })

    }

    override fun getProfileListApiCall(success: (List<Profile>?) -> Unit, error: (ApiError) -> Unit) {
        // No progress indicator is shown, and results reach the caller only while a view is
        // attached.
        repository.getProfileList(success = {
            view()?.run {
                success(it)
            }
        }, error = {
            view()?.run {
                error(it)
            }
        })
    }

    override suspend fun getAvailabilityList(
        availabilityData: AvailabilityData?,
        showProgress: Boolean,
        success: () -> Unit,
        error: () -> Unit
    ) {

        // Progress is shown only when asked for, and the show call is launched without waiting, so
        // the repository request can start before it appears. Nothing in this method hides it
        // again, because success and error go to the repository unchanged.
        if (showProgress) {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.showProgress()
            }
        }
        repository.getAvailabilityList(availabilityData, success, error)

    }

    override suspend fun getSubscribedPlans(
        page: Int,
        additionalParams: Map<String, String>?,
        showProgress: Boolean,
        success: () -> Unit,
        error: () -> Unit
    ) {

        // Same pattern as getAvailabilityList: optional progress, with hiding not handled here.
        if (showProgress) {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.showProgress()
            }
        }
        repository.getSubscribedPlans(page, additionalParams, success, error)

    }

    override fun getAge(): Int = repository.getAge()

    override fun hasMultiProfilesEnable(): Boolean = repository.hasMultiProfilesEnable()

    override suspend fun getAllPlans(
        additionalParams: Map<String, String?>?,
        planList: java.util.ArrayList<String>?,
        success: suspend (List<Plan>?) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        // Passes the suspend callbacks through as they are. The view is not touched here.
        repository.getAllPlans(additionalParams, planList, success, apiError)
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // Passes the callbacks straight to the repository, with no progress indicator and no view
        // access.
        repository.authorizeStream(success, error)
    }

    override fun fetchTopMenu(): List<Menu>? {
        // Synchronous read from the repository; no request is started here.
        return repository.fetchTopMenu()
    }
}
