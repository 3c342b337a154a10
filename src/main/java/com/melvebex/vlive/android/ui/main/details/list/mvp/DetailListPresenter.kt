/*
 * A presenter that connects a detail-list view to an injected repository, forwarding each request
 * along with success and error callbacks. Many callbacks launch a coroutine on Main and hand the
 * presenter and the result to a small handler object that is invoked at once, so view updates
 * happen outside the suspend call that started the request. Some requests call showProgress first,
 * and their callbacks or handlers are left to dismiss it. attach initialises the view, and detach
 * cancels repository work before the base class detaches. The simple getters pass straight through
 * to the repository.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.genre.ContentList
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Apart from the injected repository and the view managed by PresenterImpl, the presenter keeps no
 * state, so every result reaches the view only through view() at the moment the callback runs.
 */
class DetailListPresenter @Inject constructor(private
                                              val repository: DetailListContract.Repository) : PresenterImpl<DetailListContract.View>(), DetailListContract.Presenter {

    override suspend fun loadRelated(contentId: String, page: String, profileType : String?) {
        // Repository callbacks may arrive off the main thread, so view updates are posted to Main
        repository.loadRelated(contentId, page, success = {
            CoroutineScope(Main).launch {
                RelatedReceiver(this@DetailListPresenter, it)()
            }
        }, error = {
            CoroutineScope(Main).launch {
                RelatedErrorNotifier(this@DetailListPresenter, it)()
            }
        }, profileType = profileType)
    }


    /**
     * This follows the same pattern as loadRelated: each callback starts its own Main-bound scope
     * instead of using the caller's context, so the view update is a separate coroutine from this
     * call.
     */
    override suspend fun loadMoreLikeThis(contentId: String, page: String, profileType : String?) {
        repository.loadMoreLikeThis(contentId,page, success = {
            CoroutineScope(Main).launch {
                MoreLikeThisReceiver(this@DetailListPresenter, it)()
            }
        }, error = {
            CoroutineScope(Main).launch {
                MoreLikeThisErrorNotifier(this@DetailListPresenter, it)()
            }
        }, profileType = profileType)
    }

    override fun profileMode(): ProfileMode {
        return repository.profileMode()
    }

    /**
     * Both callbacks post to Main, where progress is dismissed before the result is handed to
     * the view.
     */
    override suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>) {
        // withContext makes showProgress run on Main and finish before the request starts, even
        // when the caller is on a background dispatcher.
        withContext(Main) {
            view()?.showProgress()
        }
        // A new handler is built for each callback, and the success handler carries the requested
        // page number.
        repository.getSubscribedPlans(page, success = {
            SubscribedPlansHandler(this@DetailListPresenter, page)(it)
        }, error = {
            SubscribedPlansErrorHandler(this@DetailListPresenter)(it)
        }, additionalParams = additionalParams)

    }

    override fun getDrmLicenseUrl(): String {
        return repository.getDrmLicenseUrl()
    }

    override fun getProfileList() {
        // This method is not suspending, so showProgress runs on the caller's thread and the
        // success callback touches the view without switching to Main; only the error path is
        // posted.
        view()?.showProgress()
        repository.getProfileList(success = { profiles ->
            view()?.let {
                it.dismissProgress()
                it.onProfileListReceive(profiles)
            }
        }, error = {
            CoroutineScope(Main).launch {
                ProfileListErrorNotifier(this@DetailListPresenter, it)()
            }
        })
    }

    override fun updateProfile(profile: Profile, pin: String?) {
        view()?.showProgress()
        // As in getProfileList, success updates the view on the callback's thread, while the error
        // report is launched on Main.
        repository.updateProfile(profile, pin, success = { subscriber ->
            view()?.let {
                it.dismissProgress()
                it.onUpdateProfileSuccess(subscriber)
            }
        }, error = {
            CoroutineScope(Main).launch {
                DetailListPresenterUpdateProfileError(this@DetailListPresenter, it).report()
            }
        })
    }

    override fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?,  success: (String) -> Unit, error: (ApiError) -> Unit) {
        view()?.showProgress()
        // The caller's callbacks fire only while a view is attached; if view() is null, neither
        // success nor error is invoked.
        repository.fetchDrmToken(mediaId, packageId, drmScheme, availabilityId, { token ->
            view()?.also {
                it.dismissProgress()
                success.invoke(token)
            }
        }, { apiError ->
            view()?.also {
                it.dismissProgress()
                error.invoke(apiError)
            }
        })
    }

    override suspend fun getContentStream(contentId: String, availabilityId: String, packageId: String?, availabilityActionMode: AvailabilityCheckMode, isFromPlan: Boolean) {
        // Progress is shown only for plan-originated requests; the success handler receives the
        // availabilityId and mode to decide how to proceed.
        if (isFromPlan) {
            withContext(Main) {
                view()?.showProgress()
            }
        }
        repository.getContentStream(contentId = contentId,
                availabilityId = availabilityId,
                packageId = packageId,
                success = ContentStreamSuccessHandler(this@DetailListPresenter, availabilityId, availabilityActionMode),
                error = ContentStreamErrorHandler(this@DetailListPresenter)
        )
    }

    override fun getCountry(): String {
        return repository.getCountry()
    }

    override suspend fun getContentDetails(contentId: String, action: AccountAction, additionalParams: Map<String, String>, success:  suspend (Content) -> Unit , error:  suspend (ApiError) -> Unit ) {
        withContext(Main){
            view()?.showProgress()
        }
        // The caller's success lambda is wrapped together with the presenter in the success
        // handler, while errors go to a handler built from the presenter alone.
        repository.getContentDetails(contentId = contentId,additionalParams = additionalParams, success = ContentDetailsSuccessHandler(this@DetailListPresenter, success),
            error = ContentDetailsErrorHandler(this@DetailListPresenter))
    }


    override suspend fun getEpisode(contentId: String, seasonNum: Int, page: Int, isFirstSeason: Boolean, profileType: String?) {
        repository.fetchEpisode(contentId = contentId, seasonNum = seasonNum, page = page, success = {
            CoroutineScope(Main).launch {
                // EpisodeBinder receives the presenter and the fetched result, and its invocation
                // happens on Main.
                EpisodeBinder(this@DetailListPresenter, it)()
            }
        }, error = {
            CoroutineScope(Main).launch {
                EpisodeErrorNotifier(this@DetailListPresenter, it)()
            }
        }, profileType = profileType)
    }

    override fun attach(view: DetailListContract.View) {
        super.attach(view)
        // init runs after super.attach, so it goes through the same view() lookup the rest of the
        // presenter uses.
        view()?.init()
    }

    override fun detach() {
        // Repository work is cancelled before the base class detaches, and any callback that still
        // arrives goes through the same null-safe view() calls.
        repository.cancel()
        super.detach()
    }

    override fun fetchLastPlayEpisode(seriesId:String){
        // The content id and availability id are passed straight to the view with no switch to
        // Main and no progress handling.
        repository.fetchLastPlayEpisode(seriesId){
            contentId,availabilityID->
            view()?.updateLastPlayEpisode(contentId,availabilityID)
        }
    }

    override suspend fun fetchBundleContent(idsList: List<String>) {
        repository.fetchBundleContent(idsList, success = {
            CoroutineScope(Main).launch {
                FetchBundleContentUpdate(this@DetailListPresenter, it)()
            }
        }, error = {
            CoroutineScope(Main).launch {
                FetchBundleContentErrorReport(this@DetailListPresenter, it)()
            }

        })
    }

    /**
     * These getters read repository values synchronously, and the presenter caches none of them.
     */
    override fun isLoggedIn(): Boolean {
        return repository.isLoggedIn()
    }

    override fun downloadViaWifi(): Boolean {
        return repository.downloadViaWifi()
    }

    override fun getSubscriber(): Subscriber {
        return repository.getSubscriber()
    }

    override fun fetchOfflineEnableStatus(): Boolean {
        return  repository.fetchOfflineEnableStatus()
    }

    override suspend fun fetchAlbumTracks(objectId: String, profileType: String?) {
        repository.fetchAlbumTracks(objectId, success = {
            CoroutineScope(Main).launch {
                FetchAlbumTracksUpdate(this@DetailListPresenter, it)()
            }
        }, error = {
            CoroutineScope(Main).launch {
                FetchAlbumTracksErrorReport(this@DetailListPresenter, it)()
            }
        }, profileType = profileType)
    }

    override suspend fun getSeasonCount(contentId: String, page: Int, success: (ContentList) -> Unit) {
        // The caller's success is handed over unchanged, while errors go to view.onError on
        // whatever thread the repository calls back on.
        repository.getSeasonCount(contentId = contentId, page = page, success = success, error = {
            view()?.onError(it)
        })
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // Both callbacks reach the repository unchanged; no progress is shown and nothing is
        // posted to Main.
        repository?.authorizeStream(success, error)
    }
}
