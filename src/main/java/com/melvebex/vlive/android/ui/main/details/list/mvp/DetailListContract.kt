/*
 * Defines the contract for a content detail screen in three layers: a Repository that fetches data
 * and reports each result through success and error lambdas, a Presenter bound to the View, and a
 * View that receives the results. Most Presenter methods mirror a Repository method without the
 * lambdas. The View has a matching receiver for each result type, such as ListInfo for related and
 * more-like-this lists or List<Content> for episodes. BaseRepository is typed on the Presenter and
 * BasePresenter on the View, which ties the layers together. Suspending members must be called
 * from a coroutine.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.api.model.Stream
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.genre.ContentList
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.mvp.VLiveBaseContract
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.util.ProfileMode

interface DetailListContract {

    /**
     * Besides its own result receivers, the View inherits the members of both BaseView and
     * VLiveBaseContract.VLiveBaseView.
     */
    interface View: BaseView,VLiveBaseContract.VLiveBaseView {
        fun init(action: AccountAction = AccountAction.NONE)
        fun onContentStreamReceive(stream: Stream,availabilityId:String,availabilityCheckMode: AvailabilityCheckMode)
        fun onRelatedContentReceived(listInfo: ListInfo)
        fun onMoreLikeThisContentReceived(listInfo: ListInfo)
        fun onProfileListReceive(profileList: List<Profile>)
        fun onUpdateProfileSuccess(subscriber: Subscriber)
        /**
         * api defaults to ApiType.NONE, so a caller that omits it gives the View no way to tell
         * which request failed.
         */
        fun onError(apiError: ApiError, api: ApiType = ApiType.NONE)
        /**
         * showProgress and dismissProgress come as a pair, and each failure path needs a dismiss
         * as well as the success path.
         */
        fun dismissProgress()
        fun showProgress()
        fun onGetContentDetailsSuccess(content: Content)
        fun updateContentList(list: List<Content>)
        /**
         * Takes the same two strings that the Repository's fetchLastPlayEpisode passes to its
         * success lambda.
         */
        fun updateLastPlayEpisode(objectId:String,episodeNum:String)
        fun bindEpisode(list: List<Content>)
    }

    interface Presenter: BasePresenter<DetailListContract.View> {
        /**
         * isFromPlan has no default and must always be passed. The View's onContentStreamReceive
         * takes the same availabilityId and mode alongside the Stream.
         */
        suspend fun getContentStream(contentId: String, availabilityId:String, packageId: String? = null, availabilityActionMode: AvailabilityCheckMode = AvailabilityCheckMode.PLAY,isFromPlan:Boolean)

        /**
         * page is a String here and in loadMoreLikeThis, while getEpisode and getSeasonCount use
         * Int pages.
         */
        suspend fun loadRelated(contentId: String, page: String,profileType: String? = null)

        suspend fun loadMoreLikeThis(contentId: String, page: String,profileType: String? = null)

        fun getProfileList()

        fun getSubscriber(): Subscriber

        fun isLoggedIn(): Boolean

        fun profileMode(): ProfileMode

        fun getCountry(): String

        fun updateProfile(profile: Profile, pin: String?)

        fun getDrmLicenseUrl(): String

        /**
         * isFirstSeason has no counterpart in the Repository's fetchEpisode, so it only affects
         * how the Presenter handles the result.
         */
        suspend fun getEpisode(contentId: String, seasonNum: Int, page: Int, isFirstSeason: Boolean,profileType: String? = null)

        /**
         * Unlike most Presenter methods, this keeps the success and error lambdas, so the caller
         * gets the token directly rather than through the View. All four ids are nullable.
         */
        fun fetchDrmToken(
            mediaId: String?,
            packageId: String?,
            drmScheme: String?,
            availabilityId : String?,
            success: (token: String) -> Unit,
            error: (apiError: ApiError) -> Unit
        )

        /**
         * Also returns its result through lambdas instead of the View.
         */
        suspend fun authorizeStream(success: (success: Success) -> Unit, error: (apiError: ApiError) -> Unit)

        fun downloadViaWifi(): Boolean

        fun fetchOfflineEnableStatus(): Boolean

        /**
         * Here the lambdas are suspend functions, but the Repository's are not, so the Presenter
         * must start a coroutine to call them from a Repository callback. action is only a
         * Presenter parameter.
         */
        suspend fun getContentDetails(contentId: String, action: AccountAction = AccountAction.NONE,additionalParams:Map<String,String>,success: suspend (content: Content) -> Unit, error: suspend (apiError: ApiError) -> Unit)

        /**
         * Unlike the Repository's getSeasonCount, this takes no error lambda, so a caller cannot
         * react to a failure here.
         */
        suspend fun getSeasonCount(
            contentId: String,
            page: Int,
            success: (content: ContentList) -> Unit
        )

        fun fetchLastPlayEpisode(seriesId: String)
        suspend fun fetchAlbumTracks(objectId: String,profileType: String? = null)
        suspend fun fetchBundleContent(idsList: List<String>)
        /**
         * page defaults to 1 only at this level; the Repository version needs it passed.
         */
        suspend fun getSubscribedPlans(page: Int = 1,additionalParams:Map<String,String>)
    }

    interface Repository: BaseRepository<DetailListContract.Presenter> {
        /**
         * Takes no AvailabilityCheckMode, so the Presenter must keep the mode and availabilityId
         * itself to pass them on to onContentStreamReceive.
         */
        suspend fun getContentStream(
            contentId: String,
            availabilityId: String,
            packageId: String? = null,
            success: (stream: Stream) -> Unit,
            error: (apiError: ApiError) -> Unit
        )
        suspend fun loadRelated(
            contentId: String,
            page: String,
            success: (listInfo: ListInfo) -> Unit,
            error: (apiError: ApiError) -> Unit,
            profileType: String? = null
        )
        suspend fun loadMoreLikeThis(
            contentId: String,
            page: String,
            success: (listInfo: ListInfo) -> Unit,
            error: (apiError: ApiError) -> Unit,
            profileType: String? = null
        )

        fun getProfileList(success: (profileList: List<Profile>) -> Unit, error: (apiError: ApiError) -> Unit)

        fun getSubscriber(): Subscriber

        fun isLoggedIn(): Boolean

        fun profileMode(): ProfileMode

        fun getCountry(): String

        fun updateProfile(
            profile: Profile,
            pin: String?,
            success: (subscriber: Subscriber) -> Unit,
            error: (apiError: ApiError) -> Unit
        )

        fun getDrmLicenseUrl(): String

        suspend fun fetchEpisode(
            contentId: String,
            seasonNum: Int,
            page: Int,
            success: (List<Content>) -> Unit,
            error: (ApiError) -> Unit,
            profileType: String? = null
        )

        fun fetchDrmToken(
            mediaId: String?,
            packageId: String?,
            drmScheme: String?,
            availabilityId: String?,
            success: (token: String) -> Unit,
            error: (apiError: ApiError) -> Unit
        )

        suspend fun authorizeStream(
            success: (success: Success) -> Unit,
            error: (apiError: ApiError) -> Unit
        )

        fun downloadViaWifi(): Boolean
        fun fetchOfflineEnableStatus(): Boolean
        suspend fun getContentDetails(
            contentId: String,
            additionalParams: Map<String, String>,
            success: (content: Content) -> Unit,
            error: (apiError: ApiError) -> Unit
        )
        suspend fun getSeasonCount(
            contentId: String,
            page: Int,
            success: (content: ContentList) -> Unit,
            error: (apiError: ApiError) -> Unit
        )
        /**
         * Not suspending and has no error lambda, so a failure produces no callback.
         */
        fun fetchLastPlayEpisode(seriesId: String, success: (seriesId:String,episodeNum:String) -> Unit)
        suspend fun fetchAlbumTracks(objectId:String,success: (List<Content>) -> Unit,error: (apiError: ApiError) -> Unit,profileType: String? = null)
        suspend fun fetchBundleContent(idsList: List<String>, success: (List<Content>) -> Unit, error: (apiError: ApiError) -> Unit)
        /**
         * Both lambdas are suspend functions, so they can run further suspending work before they
         * return.
         */
        suspend fun getSubscribedPlans(
            page: Int,additionalParams:Map<String,String>,
            success: suspend (planList: List<Plan>) -> Unit,
            error: suspend (apiError: ApiError) -> Unit,
        )
    }
}
