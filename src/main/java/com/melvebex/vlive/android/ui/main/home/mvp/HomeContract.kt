/*
 * Sets out the home screen's MVP contract as three nested interfaces: the View shows results, the
 * View calls the Presenter, and the Presenter calls the Repository. Most Presenter calls return
 * nothing and take no callbacks. Their Repository counterparts take success and error lambdas, so
 * results reach the screen through View methods such as bindApiResponse, bindFireContentList or
 * onError. Many list calls carry an Int position, and the View methods that bind lists take the
 * same position back.
 */
package com.melvebex.vlive.android.ui.main.home.mvp

import androidx.lifecycle.LiveData
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.Success
import com.api.model.config.Screen
import com.api.model.content.Content
import com.api.model.deckingconfig.Screens
import com.api.model.payment.PaymentStatusMonitor
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.util.ProfileMode

interface HomeContract {
    interface View: BaseView {
        fun showProgress()
        fun dismissProgress()
        /**
         * api defaults to null here, while onProfileError defaults to ApiType.NONE, so leaving out
         * api means something different in each.
         */
        fun onError(apiError: ApiError,position: Int, api: ApiType?=null)
        fun onProfileError(apiError: ApiError,api: ApiType=ApiType.NONE)
        /**
         * Takes the same position-and-FireContent-list shape that Repository.getContentList passes
         * to its success lambda.
         */
        fun bindFireContentList(position: Int, list: List<FireContent>)
        fun updateLastPlayEpisode(objectId: String, fireContent: FireContent)
        /**
         * Same (position, list) shape that Repository.fetchApis hands to its success lambda.
         */
        fun bindApiResponse(position: Int, list: List<Content>)
        fun bindEpisode(list: List<Content>)
        fun onAvailabilityReceive(availabilityList: List<AvailabilityData>)
        /**
         * page and reloadRequired mirror Presenter.getSubscribedPlans, whose defaults are page 1
         * and no reload.
         */
        fun onReceiveSubscribedContent(page: Int, reloadRequired: Boolean)
        fun init(screens: List<Screen>, deckingScreen: List<Screens>)
        fun onContentStreamReceive(
            stream: Stream,
            availabilityId: String, availabilityCheckMode: AvailabilityCheckMode)
        fun onProfileListRecieve(profiles: List<Profile>)
        fun onUpdateProfileSuccess(subscriber: Subscriber)
    }

    interface Presenter : BasePresenter<HomeContract.View> {
        /**
         * Takes no callbacks, unlike Repository.fetchApis, so its results and failures can only
         * reach the screen through View methods.
         */
        fun fetchApis(sectionType: String, endPoint: String, position: Int, map: Map<String, Any>)
        fun fetchScreens(): List<Screen>
        fun fetchDeckingScreens(): List<Screens>
        fun fetchDefaultPageSize(): Int
        suspend fun contentList(position: Int, list : List<FireContent>)
        fun getSubscriber():Subscriber?
        fun isLoggedIn(): Boolean
        fun isFireWorkEnable(): Boolean
        fun isContentDownloaded(): Boolean
        /**
         * The result is nullable, so callers must check for null before observing; each emission
         * pairs an Int with a FireContent list.
         */
        fun fetchWatchListData(position: Int): LiveData<Pair<Int, List<FireContent>>>?
        fun fetchContinueWatching(position: Int): LiveData<Pair<Int, List<FireContent>>>?
        fun removeFromContinueWatching(fireContent: FireContent)
        /**
         * Takes a whole FireContent, while Repository.fetchLastPlayEpisode takes a series id
         * string and reports only an objectId; View.updateLastPlayEpisode takes both an objectId
         * and a FireContent.
         */
        fun fetchLastPlayEpisode(seriesId: FireContent)
        fun fetchDrmToken(mediaId:String, packageId:String?, drmScheme:String, availabilityId:String, success:(licenseUrl:String)-> Unit, error:(ApiError)->Unit)
        fun getDrmLicenseUrl(): String
        /**
         * action defaults to AccountAction.NONE; Repository.getContentDetails has no action
         * parameter.
         */
        suspend fun getContentDetails(contentId: String, action: AccountAction = AccountAction.NONE, additionalParams: Map<String, String>, success:(Content)-> Unit, error:(ApiError)->Unit)
        suspend fun authorizeStream(success:(Success)-> Unit, error:(ApiError)->Unit)
        fun updateWatchList(content: Content, status: Boolean)
        fun removeFirePayment()
        fun getPaymentList(success: (data: PaymentStatusMonitor) -> Unit)
        /**
         * retryCount defaults to 2; View.onAvailabilityReceive takes a list of the same type that
         * Repository.getAvailabilityList gives its success lambda.
         */
        suspend fun getAvailabilityList(availabilitData: AvailabilityData,retryCount:Int=2)
        /**
         * The stream is not returned. View.onContentStreamReceive receives it along with the
         * availabilityId and the check mode, which defaults to PLAY.
         */
        suspend fun getContentStream(contentId: String, availabilityId: String, packageId: String?=null, availabilityActionMode: AvailabilityCheckMode = AvailabilityCheckMode.PLAY)
        suspend fun getSubscribedPlans(
            page: Int = 1,
            additionalParams: Map<String, String>, reloadRequired: Boolean = false
        )
        fun getCountry():String
        fun getProfileList()
        fun profileMode(): ProfileMode
        fun updateProfile(profile: Profile, pin: String)
        suspend fun updateSeriesBasicInformation(seriesId: String)
        /**
         * profileType defaults to null; View.bindEpisode takes a Content list with no position,
         * unlike the other list binders.
         */
        suspend fun getEpisode(contentId: String, seasonNum: Int, page: Int, profileType: String? = null)
        fun fetchAppLanguage(): String
    }
    interface Repository : BaseRepository<Presenter> {
        fun removeFirePayment()
        fun fetchApis(sectionType: String, endPoint: String, position: Int, map: Map<String, Any>, success: (Int, List<Content>) -> Unit,
                      error: (ApiError) -> Unit)
        fun fetchScreens(): List<Screen>
        fun fetchDeckingScreens(): List<Screens>
        fun fetchDefaultPageSize(): Int
        fun fetchWatchListData(position: Int): LiveData<Pair<Int, List<FireContent>>>?
        fun fetchContinueWatching(position: Int): LiveData<Pair<Int, List<FireContent>>>?
        fun getSubscriber(): Subscriber?
        fun isLoggedIn(): Boolean
        fun isFireWorkEnable(): Boolean
        fun isContentDownloaded(): Boolean
        /**
         * success receives only an objectId string; there is no error callback.
         */
        fun fetchLastPlayEpisode(seriesId: String, success: (objectId: String) -> Unit)
        fun fetchDrmToken(mediaId:String, packageId:String?, drmScheme:String, availabilityId:String, success:(licenseUrl:String)-> Unit, error:(ApiError)->Unit)

        fun getDrmLicenseUrl(): String
        suspend fun getContentDetails(contentId: String, additionalParams: Map<String, String>, success:(Content)-> Unit, error:(ApiError)->Unit)
        suspend fun authorizeStream(success:(Success)-> Unit, error:(ApiError)->Unit)
        suspend fun getContentStream(contentId: String, availabilityId: String, packageId:String?=null,success: (Stream) -> Unit, error: (ApiError) -> Unit)
        fun removeFromContinueWatching(fireContent: FireContent)
        fun updateWatchList(content: Content, status: Boolean)
        fun getPaymentList( success: (data: PaymentStatusMonitor) -> Unit)
        suspend fun updateSeriesBasicInformation(seriesId: String)
        suspend fun getContentList(position: Int, list: List<FireContent>, success: (list: List<FireContent>) -> Unit)
        /**
         * Both callbacks are suspend lambdas returning Any, unlike most callbacks here, so they
         * can suspend themselves.
         */
        suspend fun getAvailabilityList(availabilityData: AvailabilityData,success: suspend (MutableList<AvailabilityData>) -> Any,error:suspend (ApiError)->Any)
        /**
         * retryCount defaults to 2 at this level, while Presenter.getSubscribedPlans has no retry
         * parameter.
         */
        suspend fun getSubscribedPlans(page: Int,
            additionalParams: Map<String, String>, success: suspend (MutableList<Plan>) -> Any,error:suspend (ApiError)->Any,
            retryCount: Int = 2
        )

        fun getCountry():String
        fun profileMode(): ProfileMode
        /**
         * The Presenter's getProfileList takes no arguments; the View methods onProfileListRecieve
         * and onProfileError take the same types these callbacks deliver.
         */
        fun getProfileList( success: (data: List<Profile>) -> Unit, error: (ApiError) -> Unit )
        fun updateProfile(profile: Profile, pin: String, success: (data: Subscriber) -> Unit, error: (ApiError) -> Unit )
        /**
         * profileType comes last and defaults to null, so callers that omit it must name or
         * position both callbacks first.
         */
        suspend fun getEpisode(contentId: String, seasonNum: Int, page: Int, success: (List<Content>) -> Unit, error: (ApiError) -> Unit,profileType: String? = null)
        fun fetchAppLanguage(): String
    }
}
