/*
 * Sits between the home fragment and its repository. attach hands the configured screens to the
 * view at once, and each later request goes to the repository with callbacks that forward the
 * answer to the current view. Some answers are moved onto the main thread, either with a new
 * main-dispatcher coroutine or with withContext inside suspend callbacks; the other callbacks call
 * the view directly. Errors not tied to a section are reported with position -1 and the ApiType of
 * the request. view() can be null after detach, and answers that arrive then are dropped.
 */
package com.melvebex.vlive.android.ui.main.home.mvp

import androidx.lifecycle.LiveData
import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Success
import com.api.model.config.Screen
import com.api.model.content.Content
import com.api.model.deckingconfig.Screens
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home's presenter: results of the repository go to the view on the main thread, errors with the
 * section or request they belong to.
 */
class HomePresenter @Inject constructor(
    private val repository: HomeContract.Repository,
    private val prefManager: PrefManager
) : PresenterImpl<HomeContract.View>(), HomeContract.Presenter {

    /**
     * Every attach, including each refresh, rebuilds the page through view.init, with screens read
     * fresh from the repository.
     */
    override fun attach(view: HomeContract.View) {
        super.attach(view)
        view.init(repository.fetchScreens(), repository.fetchDeckingScreens())
    }

    /**
     * Outstanding repository calls are cancelled before the view is released.
     */
    override fun detach() {
        repository.cancel()
        super.detach()
    }

    /**
     * Success binds to the index the repository reports, while errors use the position captured
     * here. Both run in a new main-dispatcher coroutine that is not tied to any lifecycle.
     */
    override fun fetchApis(sectionType: String, endPoint: String, position: Int, map: Map<String, Any>) {
        // The recommendation answers come on a background thread.
        repository.fetchApis(sectionType, endPoint, position, map, { index, list ->
            CoroutineScope(Dispatchers.Main).launch { view()?.bindApiResponse(index, list) }
        }, { CoroutineScope(Dispatchers.Main).launch { view()?.onError(it, position) } })
    }

    override fun fetchScreens(): List<Screen> = repository.fetchScreens()

    override fun fetchDeckingScreens(): List<Screens> = repository.fetchDeckingScreens()

    override fun fetchDefaultPageSize(): Int = repository.fetchDefaultPageSize()

    /**
     * The view's binder is called straight from the repository callback, with no thread switch.
     */
    override suspend fun contentList(position: Int, list: List<FireContent>) {
        repository.getContentList(position, list) {
            view()?.bindFireContentList(position, it)
        }
    }

    override fun getSubscriber(): Subscriber? = repository.getSubscriber()

    override fun isLoggedIn(): Boolean = repository.isLoggedIn()

    override fun isFireWorkEnable(): Boolean = repository.isFireWorkEnable()

    override fun isContentDownloaded(): Boolean = repository.isContentDownloaded()

    override fun fetchWatchListData(position: Int): LiveData<Pair<Int, List<FireContent>>>? =
        repository.fetchWatchListData(position)

    override fun fetchContinueWatching(position: Int): LiveData<Pair<Int, List<FireContent>>>? =
        repository.fetchContinueWatching(position)

    override fun removeFromContinueWatching(fireContent: FireContent) =
        repository.removeFromContinueWatching(fireContent)

    /**
     * Does nothing for a record without seriesid. The whole record is passed back to the view
     * along with the answer.
     */
    override fun fetchLastPlayEpisode(seriesId: FireContent) {
        seriesId.seriesid?.let { id ->
            repository.fetchLastPlayEpisode(id) { view()?.updateLastPlayEpisode(it, seriesId) }
        }
    }

    /**
     * Progress shows before the request and is dismissed on either answer, and then the caller's
     * lambda runs. If the view is gone by then, neither lambda is called.
     */
    override fun fetchDrmToken(
        mediaId: String, packageId: String?, drmScheme: String, availabilityId: String,
        success: (licenseUrl: String) -> Unit, error: (ApiError) -> Unit
    ) {
        view()?.showProgress()
        repository.fetchDrmToken(mediaId, packageId, drmScheme, availabilityId, {
            view()?.run {
                dismissProgress()
                success(it)
            }
        }, {
            view()?.run {
                dismissProgress()
                error(it)
            }
        })
    }

    override fun getDrmLicenseUrl(): String = repository.getDrmLicenseUrl()

    override suspend fun getContentDetails(
        contentId: String, action: AccountAction, additionalParams: Map<String, String>,
        success: (Content) -> Unit, error: (ApiError) -> Unit
    ) {
        // Only the progress call is moved to the main thread. The callbacks dismiss progress and
        // forward on whatever thread the repository uses.
        withContext(Dispatchers.Main) { view()?.showProgress() }
        repository.getContentDetails(contentId, additionalParams, {
            view()?.dismissProgress()
            success(it)
        }, {
            view()?.dismissProgress()
            error(it)
        })
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) =
        repository.authorizeStream(success, error)

    override fun updateWatchList(content: Content, status: Boolean) =
        repository.updateWatchList(content, status)

    override fun removeFirePayment() = repository.removeFirePayment()

    override fun getPaymentList(success: (data: PaymentStatusMonitor) -> Unit) =
        repository.getPaymentList(success)

    /**
     * A failure retries with one fewer try left until retryCount reaches zero, then reports -1
     * with ApiType.NONE; retryCount 2 allows up to three requests. The retries run inside the
     * error callback, one after another.
     */
    override suspend fun getAvailabilityList(availabilitData: AvailabilityData, retryCount: Int) {
        repository.getAvailabilityList(availabilitData, {
            withContext(Dispatchers.Main) { view()?.onAvailabilityReceive(it) }
            Unit
        }, {
            if (retryCount > 0) getAvailabilityList(availabilitData, retryCount - 1)
            else withContext(Dispatchers.Main) { view()?.onError(it, -1, ApiType.NONE) }
            Unit
        })
    }

    override suspend fun getContentStream(
        contentId: String, availabilityId: String, packageId: String?,
        availabilityActionMode: AvailabilityCheckMode
    ) {
        // Errors reach the view as position -1 with API_CONTENT_STREAM, which HomeFragment.onError
        // turns into a toast.
        withContext(Dispatchers.Main) { view()?.showProgress() }
        repository.getContentStream(contentId, availabilityId, packageId, {
            view()?.run {
                dismissProgress()
                onContentStreamReceive(it, availabilityId, availabilityActionMode)
            }
        }, {
            view()?.run {
                dismissProgress()
                onError(it, -1, ApiType.API_CONTENT_STREAM)
            }
        })
    }

    /**
     * The reload flag passes through unchanged, and HomeFragment rebuilds the page when it is
     * true.
     */
    override suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>, reloadRequired: Boolean) {
        repository.getSubscribedPlans(page, additionalParams, {
            withContext(Dispatchers.Main) { view()?.onReceiveSubscribedContent(page, reloadRequired) }
            Unit
        }, {
            withContext(Dispatchers.Main) { view()?.onError(it, -1, ApiType.API_SUBSCRIBED_PLAN) }
            Unit
        })
    }

    override fun getCountry(): String = repository.getCountry()

    override fun getProfileList() {
        view()?.showProgress()
        repository.getProfileList({
            view()?.run {
                dismissProgress()
                onProfileListRecieve(it)
            }
        }, {
            view()?.run {
                dismissProgress()
                onProfileError(it)
            }
        })
    }

    override fun profileMode(): ProfileMode = repository.profileMode()

    override fun updateProfile(profile: Profile, pin: String) {
        view()?.showProgress()
        repository.updateProfile(profile, pin, {
            view()?.run {
                dismissProgress()
                onUpdateProfileSuccess(it)
            }
        }, {
            view()?.run {
                dismissProgress()
                onProfileError(it)
            }
        })
    }

    override suspend fun updateSeriesBasicInformation(seriesId: String) =
        repository.updateSeriesBasicInformation(seriesId)

    /**
     * No progress and no thread switch; episodes and errors go to the view as the repository
     * delivers them.
     */
    override suspend fun getEpisode(contentId: String, seasonNum: Int, page: Int, profileType: String?) {
        repository.getEpisode(contentId, seasonNum, page, {
            view()?.bindEpisode(it)
        }, {
            view()?.onError(it, -1, ApiType.API_EPISODE)
        }, profileType)
    }

    /**
     * Read from PrefManager directly, not through the repository.
     */
    override fun fetchAppLanguage(): String = prefManager.appLanguage
}
