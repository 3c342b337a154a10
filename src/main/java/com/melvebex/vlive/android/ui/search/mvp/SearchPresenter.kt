/*
 * Connects the search screen to a repository: each request method asks the repository for data and
 * passes the result or error on to the attached view. Methods that load data show progress first,
 * and both their success and failure callbacks dismiss it before handing on the result, so a
 * spinner never outlives a request. The suspend methods show progress on the main dispatcher and
 * launch every callback in a new main-dispatcher scope, while the plain methods call view methods
 * on whatever thread the repository calls back on. Each callback goes through view()?.run, so a
 * callback arriving with no view attached does nothing at all.
 */
package com.melvebex.vlive.android.ui.search.mvp

import androidx.lifecycle.LiveData
import com.api.model.AvailabilityData
import com.api.model.Search
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.request.StatusCode
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchPresenter  @Inject constructor(private val repository: SearchContract.Repository) : PresenterImpl<SearchContract.View>(), SearchContract.Presenter {

    override fun attach(view: SearchContract.View) {
        // super.attach must run first so that view() returns this view when init is called.
        super.attach(view)
        view()?.init()
    }

    /**
     * The LiveData comes straight from the repository, and the result may be null.
     */
    override fun getRecentSearches(from: String): LiveData<List<Search>>? {
        return repository.getRecentSearches(from)
    }

    override fun deleteFromRecentSearch(search: Search) {
        repository.deleteFromRecentSearch(search)
    }

    override fun saveToRecentSearch(query: String, from: String) {
        repository.saveToRecentSearch(query, from)
    }

    override fun searchContent(query: String, category: String?, profileType: String?) {
        // The analytics event is recorded before the request, so searches that fail are counted
        // too.
        AnalyticsProvider.getInstance()?.tracker?.searchEvent(query)
        view()?.showProgress()
        repository.searchContent(query, category, { view()?.run {
            dismissProgress()
            updateContent(it)
        }}, { view()?.run {
            dismissProgress()
            onError(it)
        }}, profileType)
    }

    override fun filterSuggestion(query: String, category: String?, profileType: String?): List<Content> {
        return repository.filterSuggestion(query, category, profileType)
    }

    /**
     * This is read from the repository on every access and is never cached here.
     */
    override val isLoggedIn: Boolean
        get() = repository.isLoggedIn

    /**
     * Both profile calls report failures through onProfileError rather than onError.
     */
    override fun updateProfile(profile: Profile, pin: String?) {
        view()?.showProgress()
        repository.updateProfile(profile, pin, {
            view()?.run {
                dismissProgress()
                onUpdateProfileSuccess(it)
            }
        }, {view()?.run {
            dismissProgress()
            onProfileError(it)
        }})
    }

    override fun getProfileList() {
        view()?.showProgress()
        repository.getProfileList({view()?.run {
            dismissProgress()
            onProfileListRecieve(it)
        }}, {view()?.run {
            dismissProgress()
            onProfileError(it)
        }})
    }

    /**
     * Only showProgress is switched to the main thread; the repository call itself runs in the
     * caller's coroutine context.
     */
    override suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>?) {
        withContext(Dispatchers.Main) { view()?.showProgress() }
        repository.getSubscribedPlans(page, additionalParams, {
            // A fresh main-dispatcher scope is created for each callback, so view methods run on
            // the main thread whatever thread the repository calls back on.
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    onReceiveSubscribedContent(page)
                }
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    // No plans ("nothing found") is no error: the content is checked as for a user without plans.
                    if (StatusCode.isContentNotFound(it.code)) onReceiveSubscribedContent(page) else onError(it)
                }
            }
        })
    }

    override fun getCountry(): String {
        return repository.country
    }

    override fun profileMode(): ProfileMode {
        return repository.profileMode()
    }

    /**
     * The availabilityId and availabilityActionMode arguments are kept and passed back to the view
     * with the stream result.
     */
    override suspend fun getContentStream(contentId: String?, availabilityId: String?, packageId: String?, availabilityActionMode: AvailabilityCheckMode?) {
        withContext(Dispatchers.Main) { view()?.showProgress() }
        repository.getContentStream(contentId, availabilityId, packageId, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    onContentStreamReceive(it, availabilityId,availabilityActionMode)
                }
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    // Stream failures pass -1 and ApiType.API_CONTENT_STREAM, while
                    // getAvailabilityList failures pass 0 with no ApiType, so the view can tell
                    // the two sources apart.
                    onAvailabilityError(it, -1, ApiType.API_CONTENT_STREAM)
                }
            }
        })
    }

    override suspend fun getAvailabilityList(availabilityData: AvailabilityData?) {
        withContext(Dispatchers.Main) { view()?.showProgress() }
        repository.getAvailabilityList(availabilityData, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    onAvailabilityReceive(it)
                }
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    onAvailabilityError(it, 0)
                }
            }
        })
    }

    /**
     * The caller's success and error lambdas run only while a view is attached, after progress is
     * dismissed, on the repository's callback thread.
     */
    override fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?,success: (String) -> Unit, error: (ApiError) -> Unit) {
        view()?.showProgress()
        repository.fetchDrmToken(mediaId, packageId, drmScheme,availabilityId, {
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

    override fun getSubscriber(): Subscriber? {
        return repository.subscriber
    }

    override fun isContentDownloaded(): Boolean {
        return repository.isContentDownloaded
    }

    /**
     * No progress is shown and no view callback is made; the update is left entirely to the
     * repository.
     */
    override suspend fun updateSeriesBasicInformation(seriesId: String?) {
        repository.updateSeriesBasicInformation(seriesId)
    }

    override suspend fun getContentDetails(contentId: String?,action: AccountAction?, additionalParams: Map<String, String>?, success: (Content) -> Unit, error: (ApiError) -> Unit) {
        // A null contentId returns here before progress is shown and without a request, so
        // neither callback runs.
        contentId ?: return
        withContext(Dispatchers.Main) { view()?.showProgress() }
        // On success the caller's lambda gets the Content, but failures go to the view's onError
        // instead.
        repository.getContentDetails(contentId, additionalParams, {
            // If the view has detached before this runs, the caller's success lambda is never
            // invoked.
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    success(it)
                }
            }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                view()?.run {
                    dismissProgress()
                    onError(it)
                }
            }
        })
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError?) -> Unit) {
        // Both callbacks are passed through unchanged, so no progress is shown and no main-thread
        // switch happens here.
        repository.authorizeStream(success, error)

    }
}
