/*
 * Declares the three roles of the details screen and how they talk to each other. The view calls
 * Presenter methods, the presenter asks the Repository, and the repository answers through success
 * and error lambdas instead of return values. The presenter then passes each result to a View
 * method, so most Presenter calls return nothing, and their answer arrives later as a View call.
 * Plans and availabilities share one wrapper, AvailabilityResult, so a single success path can
 * carry either kind. The flags a caller gives the presenter for a stream request do not go to the
 * repository; they come back on the matching View method.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.Tag
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.firebase.FireContentLiveData
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import java.util.Date
import java.util.HashMap

/**
 * Contract of the details screen: the content, its lists, like/watchlist, and the availability,
 * stream and DRM steps before playing.
 */
interface DetailsContract {

    /**
     * What an availability or subscribed-plan request gives: plans for plan requests,
     * availabilities otherwise.
     */
    class AvailabilityResult(val plans: List<Plan>? = null, val availabilities: List<AvailabilityData>? = null)

    /**
     * Implemented by the screen. Every method is a landing point for a presenter result or error,
     * and none of them returns a value.
     */
    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun onProfileListRecieve(profiles: List<Profile>)
        fun onUpdateProfileSuccess(subscriber: Subscriber)
        fun onError(apiError: ApiError)
        /**
         * Tags the error with the ApiType of the request that failed, so the screen can react per
         * request. The one-argument overload carries no such tag.
         */
        fun onError(apiError: ApiError, api: ApiType)
        fun setContentStreamData(content: Content, availabilityId: String)
        fun onGetContentStreamSuccess(stream: Stream, content: Content, availabilityId: String, mode: AvailabilityCheckMode)
        fun setUntappedContentOffline()
        fun onGetContentStreamError(apiError: ApiError)
        fun onAvailabilityListRecieve(result: AvailabilityResult, isFromPlan: Boolean)
        /**
         * Same result as the two-argument overload, plus the page it belongs to, for paged
         * requests.
         */
        fun onAvailabilityListRecieve(result: AvailabilityResult, page: Int, isFromPlan: Boolean)
        fun onAvailablityReceive(list: List<AvailabilityData>, isFromPlan: Boolean)
        fun onGetContentDetailsSuccess(content: Content, action: AccountAction, profileType: String)
        fun onGetContentDetailsError(apiError: ApiError)
        fun onGetBingeWatchSuccess(tag: Tag, map: HashMap<String, String>, list: List<Content>)
        fun updateContentList(tag: Tag, map: HashMap<String, String>, list: List<Content>)
        fun updateLastPlayEpisode(currentEpisodeId: String, lastPlayEpisode: String)
        fun updateLikeDislikeCount(fireContent: FireContent)
        /**
         * listInfo and relatedListInfo default to null, so a caller may bind the content without
         * either list.
         */
        fun bindContent(content: Content?, listInfo: ListInfo? = null, action: AccountAction, relatedListInfo: ListInfo? = null)
        fun showRelatedApiProgress()
        fun hideRelatedApiProgress()
        fun onContentStreamError(apiError: ApiError, isFromInitialCheck: Boolean)
        /**
         * Carries back the mode, the content and isFromInitialCheck that were given to
         * Presenter.getContentStream, because the repository call itself takes only ids.
         */
        fun onContentStreamReceive(stream: Stream, availabilityId: String, mode: AvailabilityCheckMode, content: Content, isFromInitialCheck: Boolean)
        fun onKidsProfileContentError(message: String)
        fun onReceiveSubscribedContent(plans: List<Plan>, page: Int, isFromPlan: Boolean)
    }

    /**
     * Called by the view. The suspend methods must run in a coroutine, and their outcomes reach
     * the view through View callbacks.
     */
    interface Presenter : BasePresenter<View> {
        fun isKidsMode(): Boolean
        fun getProfileList()
        fun updateProfile(profile: Profile, pin: String?)
        fun getCountry(): String
        /**
         * Of these arguments, Repository.getContentStream needs only the content id, availability
         * and package. The presenter keeps the rest to route the answer to the right View call.
         */
        suspend fun getContentStream(content: Content, availabilityId: String, packageId: String, availabilityActionMode: AvailabilityCheckMode,
                                     isFromPlan: Boolean, isFromInitialCheck: Boolean)
        suspend fun getAvailabilityList(availabilityData: AvailabilityData, isFromPlan: Boolean)
        suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>, isFromPlan: Boolean)
        /**
         * Unlike most Presenter methods, this one hands its result straight to the caller's
         * lambdas, with the same signature as Repository.fetchDrmToken.
         */
        fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?,
                          success: (String) -> Unit, error: (ApiError) -> Unit)
        /**
         * contentId is nullable here but non-null in Repository.getContentDetails, so a null id
         * must be dealt with before the repository is called.
         */
        suspend fun getContentDetails(contentId: String?, action: AccountAction, additionalParams: Map<String, String>,
                                      showProgress: Boolean, profileType: String)
        /**
         * The related and more-like-this lists of a loaded content, bound through View.bindContent.
         */
        fun loadContentLists(content: Content, action: AccountAction, profileType: String)
        /**
         * Takes a Tag where Repository.getContent takes a String. The View answers for this
         * request (onGetBingeWatchSuccess, updateContentList) get back the same tag and map.
         */
        suspend fun getContent(tag: Tag, map: HashMap<String, String>)
        fun fetchOfflineEnableStatus(): Boolean
        fun updateWatchList(content: Content, status: Boolean)
        fun isLoggedIn(): Boolean
        fun updateLikeDisLike(content: Content, choice: String)
        fun fetchLastPlayEpisode(seriesId: String)
        fun getBaseURL(): String
        fun downloadViaWifi(): Boolean
        fun getSubscriber(): Subscriber
        fun getFireContentLiveData(content: Content): FireContentLiveData
        fun getDrmLicenseUrl(): String
        fun getLikeDislikeCount(contentId: String)
        fun fetchShareEnableStatus(): Boolean
        fun getPrefManager(): PrefManager
        fun getWebDeepLink(): String
        fun isWatchCompletely(): Boolean
        fun lastReviewDate(): Date?
        fun appShareInterValue(): Long?
        fun updateWatchCompletely()
        fun updateLastReviewDate(date: Date)
        fun isInAppRatingEnable(): Boolean
        fun updateSeriesBasicInformation(content: Content?)
        suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit)
    }

    /**
     * Data access for the presenter. Results go only through the lambdas, and only the
     * getAvailabilityList and getSubscribedPlans callbacks are suspend, so callers of those two
     * may switch dispatcher inside them.
     */
    interface Repository : BaseRepository<Presenter> {
        fun isKidsMode(): Boolean
        fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit)
        fun updateProfile(profile: Profile, pin: String?, success: (Subscriber) -> Unit, error: (ApiError) -> Unit)
        fun getCountry(): String
        suspend fun getContentStream(contentId: String?, availabilityId: String, packageId: String?,
                                     success: (Stream) -> Unit, error: (ApiError) -> Unit)
        suspend fun getAvailabilityList(availabilityData: AvailabilityData, success: suspend (AvailabilityResult) -> Unit,
                                        error: suspend (ApiError) -> Unit)
        suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>, success: suspend (AvailabilityResult) -> Unit,
                                       error: suspend (ApiError) -> Unit)
        fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?,
                          success: (String) -> Unit, error: (ApiError) -> Unit)
        suspend fun getContentDetails(contentId: String, additionalParams: Map<String, String>,
                                      success: (Content) -> Unit, error: (ApiError) -> Unit)
        fun getContent(tag: String, map: HashMap<String, String>, success: (List<Content>) -> Unit, error: (ApiError) -> Unit)
        /**
         * Both list loaders take the page as a String and answer with a ListInfo. profileType
         * defaults to null.
         */
        suspend fun loadRelated(contentId: String?, page: String, success: (ListInfo) -> Unit, error: (ApiError) -> Unit,
                                profileType: String? = null)
        suspend fun loadMoreLikeThis(type: String, contentId: String?, page: String, success: (ListInfo) -> Unit,
                                     error: (ApiError) -> Unit, profileType: String? = null)
        fun fetchOfflineEnableStatus(): Boolean
        fun updateWatchList(content: Content, status: Boolean)
        fun isLogin(): Boolean
        fun updateLikeDisLike(content: Content, choice: String)
        /**
         * success gets two strings: in DetailsRepository, the objectid and the episode number of
         * the stored record, each empty when missing.
         */
        fun fetchLastPlayEpisode(seriesId: String, success: (String, String) -> Unit)
        fun getBaseURL(): String
        fun downloadViaWifi(): Boolean
        fun getSubscriber(): Subscriber
        fun getFireContentLiveData(content: Content): FireContentLiveData
        fun getDrmLicenseUrl(): String
        fun getLikeDislikeCount(contentId: String, success: (FireContent) -> Unit)
        fun fetchShareEnableStatus(): Boolean
        fun getPrefManager(): PrefManager
        fun getWebDeepLink(): String
        fun isWatchCompletely(): Boolean
        /**
         * DetailsRepository returns null when no positive time is stored.
         */
        fun lastReviewDate(): Date?
        fun appShareIntervalue(): Long?
        fun updateWatchCompletely()
        fun updateLastReviewDate(date: Date)
        fun isInAppRatingEnable(): Boolean
        fun updateSeriesBasicInformation(content: Content?)
        suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit)
    }
}
