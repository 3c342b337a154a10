/*
 * Forwards the see-all screen's requests for content pages, continue-watching items, profiles,
 * subscribed plans, availability, streams, DRM tokens and content details to the injected
 * repository, and passes the results to the attached view. Most calls wrap the request in
 * showProgress and dismissProgress. The suspend methods receive repository callbacks and re-post
 * them with Dispatchers.Main launches before touching the view, while the non-suspend methods call
 * the view directly inside the callbacks. Every view access goes through the nullable view(), so
 * results that arrive while no view is attached are dropped. detach cancels repository work before
 * calling super.detach.
 */
package com.melvebex.vlive.android.ui.seeall.mvp

import androidx.lifecycle.LiveData
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Success
import com.api.model.config.Screen
import com.api.model.content.Content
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

class SeeAllPresenter @Inject constructor(private val repository: SeeAllContract.Repository) : PresenterImpl<SeeAllContract.View>(), SeeAllContract.Presenter {

    override fun attach(view: SeeAllContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun detach() {
        // Pending repository work is cancelled before the presenter's own detach logic runs.
        repository.cancel()
        super.detach()
    }

    override fun getContentList(endPoint: String?, map: Map<String, String>, page: Int) {
        // Only the first page shows a progress indicator, so later pages load quietly.
        // dismissProgress still runs for every page's response, so for page 2 it is called without
        // a matching showProgress.
        if (page == 1) {
            view()?.showProgress()
        }
        // The success lambda's own page parameter shadows the argument, so onSuccess receives the
        // page number the repository reports.
        repository.fetchContent(endPoint, map, page, { data, page ->
            view()?.dismissProgress()
            view()?.onSuccess(data, page)
        }, {
            view()?.dismissProgress()
            view()?.onError(it)
        })
    }

    override fun fetchContinueWatching(): LiveData<kotlin.Pair<Int, List<FireContent>>> {
        view()?.showProgress()
        // The repository's LiveData is returned unchanged, and the caller observes the Int and
        // list pair.
        return repository.fetchContinueWatching()
    }

    override suspend fun getContent(pageNo: Int, map: HashMap<String, String>, sectionType: String?) {

        // This writes into the caller's HashMap in place, overwriting any existing "page" entry;
        // for example, pageNo 3 stores "page" = "3".
        map.put("page", pageNo.toString())

        // A null sectionType throws NullPointerException here, before any request is made.
        repository.getContent(sectionType!!, pageNo, map, {
            // Results are re-posted to the main dispatcher before the view is touched, and a null
            // result is ignored.
            CoroutineScope(Dispatchers.Main).launch {
                it?.let {
                    view()?.onSuccess(it, pageNo)
                }
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.onError(it)
            }
        })

    }

    override fun removeFromContinueWatching(fireContent: FireContent) {
        repository.removeFromContinueWatching(fireContent)
    }

    override suspend fun contentList(list: List<FireContent>) {

        // Only a success callback is passed, so this method makes no view call on failure.
        repository.getContentList(list, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.bindFireContentList(it)
            }
        })
    }


    override fun isLoggedIn(): Boolean = repository.isLoggedIn()


    override fun updateProfile(profile: Profile, pin: String?) {
        view()?.showProgress()
        // The pin is forwarded unchanged and may be null.
        repository.updateProfile(profile, pin, {
            view()?.dismissProgress()
            view()?.onUpdateProfileSuccess(it)
        }, {
            view()?.dismissProgress()
            view()?.onProfileError(it)
        })
    }

    override fun getProfileList() {
        view()?.showProgress()
        repository.getProfileList({
            view()?.dismissProgress()
            view()?.onProfileListRecieve(it)
        }, {
            view()?.dismissProgress()
            view()?.onProfileError(it)
        })
    }

    override suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>?) {
        // The method is suspend and may be called off the main thread, so the progress indicator
        // is shown on Main.
        withContext(Dispatchers.Main) {
            view()?.showProgress()
        }
        // Both outcomes ignore their payload and call onReceiveSubscribedContent with the
        // requested page, so the view is told the same thing whether the request succeeds or
        // fails.
        repository.getSubscribedPlans(page, additionalParams, { _ ->
            CoroutineScope(Dispatchers.Main).launch {
                view()?.dismissProgress()
                view()?.onReceiveSubscribedContent(page)
            }
        }, { _ ->
            CoroutineScope(Dispatchers.Main).launch {
                view()?.dismissProgress()
                view()?.onReceiveSubscribedContent(page)
            }
        })
    }

    override fun getCountry(): String {
        return repository.getCountry()
    }

    override fun profileMode(): ProfileMode = repository.profileMode()

    override suspend fun getContentStream(contentId: String?, availabilityId: String?, packageId: String?, availabilityActionMode: AvailabilityCheckMode?) {
        withContext(Dispatchers.Main) {
            view()?.showProgress()
        }
        repository.getContentStream(contentId, availabilityId, packageId, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.dismissProgress()
                // availabilityId and the check mode are passed back with the stream, so the view
                // can continue the flow that started the request.
                view()?.onContentStreamReceive(it, availabilityId, availabilityActionMode)
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.dismissProgress()
                // Stream errors are tagged API_CONTENT_STREAM, while availability-list errors
                // below are reported without a tag.
                view()?.onAvailabilityError(it, ApiType.API_CONTENT_STREAM)
            }
        })
    }

    override suspend fun getAvailabilityList(availabilityData: AvailabilityData?) {
        withContext(Dispatchers.Main) {
            view()?.showProgress()
        }
        repository.getAvailabilityList(availabilityData, { response ->
            CoroutineScope(Dispatchers.Main).launch {
                view()?.dismissProgress()
                view()?.onAvailabilityReceive(response)
            }
        }, { response ->
            CoroutineScope(Dispatchers.Main).launch {
                view()?.dismissProgress()
                view()?.onAvailabilityError(response)
            }
        })
    }

    override fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?, success: (token: String) -> Unit, error: (ApiError) -> Unit) {
        view()?.showProgress()
        repository.fetchDrmToken(mediaId, packageId, drmScheme, availabilityId, { token ->
            view()?.apply {
                dismissProgress()
                success.invoke(token)
            }
        }, { apiError ->
            view()?.apply {
                dismissProgress()
                error.invoke(apiError)
            }
        })
    }

    override fun getSubscriber(): Subscriber? = repository.getSubscriber()

    override fun isContentDownloaded(): Boolean = repository.isContentDownloaded()

    override fun fetchScreens(): List<Screen> = repository.fetchScreens()

    override fun fetchAppLanguage(): String = repository.fetchAppLanguage()

    /**
     * The result is whatever the repository's suspend call returns.
     */
    override suspend fun updateSeriesBasicInformation(seriesId: String?) = repository.updateSeriesBasicInformation(seriesId)

    override suspend fun getContentDetails(contentId: String?, action: AccountAction?, additionalParams: Map<String, String>?, success: (Content) -> Unit, error: (ApiError) -> Unit) {
        // A null contentId returns before progress is shown, without making a request or calling
        // either callback.
        if (contentId == null) return
        withContext(Dispatchers.Main) {
            view()?.showProgress()
        }
        repository.getContentDetails(contentId, additionalParams, { content ->
            CoroutineScope(Dispatchers.Main).launch {
                // success and error only run while a view is attached.
                view()?.apply {
                    dismissProgress()
                    success.invoke(content)
                }
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.apply {
                    dismissProgress()
                    error.invoke(it)
                }
            }
        })
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // No progress is shown, and the callbacks go straight to the repository, so they run on
        // whatever thread the repository uses.
        repository.authorizeStream(success, error)
    }
}
