/*
 * Declares the MVP contract for a "see all" content listing: a View that receives results, a
 * Presenter that the view calls, and a Repository that the presenter calls. Many presenter methods
 * mirror repository methods. The repository versions report back through success and error
 * lambdas. Most presenter versions return Unit, so their results can reach the screen only through
 * the View callbacks. BasePresenter is parameterised with View and BaseRepository with Presenter,
 * which ties each layer to the one it serves.
 */
package com.melvebex.vlive.android.ui.seeall.mvp

import androidx.lifecycle.LiveData
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.Success
import com.api.model.config.Screen
import com.api.model.content.Content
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
import java.util.HashMap

interface SeeAllContract {
    /**
     * Callbacks for the screen, mostly one or more per presenter request, such as
     * onSuccess/onError for content pages and onProfileListRecieve/onProfileError for profiles.
     */
    interface View : BaseView {
        fun init()
        fun onError(apiError: ApiError)
        /**
         * Receives the page number along with the items.
         */
        fun onSuccess(list: List<Content>, page: Int)
        fun showProgress()
        fun dismissProgress()
        fun onProfileListRecieve(profiles: List<Profile>)
        fun onUpdateProfileSuccess(subscriber: Subscriber?)
        fun onReceiveSubscribedContent(page: Int)
        /**
         * Takes the same kinds of availabilityId and AvailabilityCheckMode values that
         * Presenter.getContentStream accepts, alongside the resulting Stream.
         */
        fun onContentStreamReceive(
            stream: Stream,
            availabilityId: String?,
            availabilityCheckMode: AvailabilityCheckMode?
        )

        fun onAvailabilityReceive(availabilityList: List<AvailabilityData>)
        /**
         * Both error callbacks let callers omit the ApiType, but with different defaults: null
         * here and ApiType.NONE in onProfileError, so implementations must handle both.
         */
        fun onAvailabilityError(apiError: ApiError, api: ApiType? = null)
        fun bindFireContentList(list: List<FireContent>)
        fun onProfileError(apiError: ApiError, api: ApiType = ApiType.NONE)
    }

    interface Presenter : BasePresenter<SeeAllContract.View> {
        /**
         * sectionType is nullable and defaults to an empty string, while Repository.getContent
         * needs a non-null String, so an implementation must resolve null before forwarding.
         */
        suspend fun getContent(pageNo: Int, map: HashMap<String, String>, sectionType: String? = "")
        fun getContentList(endPoint: String?, map: Map<String, String>, page: Int)
        suspend fun contentList(list: List<FireContent>)
        fun fetchAppLanguage(): String
        fun updateProfile(profile: Profile, pin: String?)
        fun getProfileList()
        suspend fun updateSeriesBasicInformation(seriesId: String?)
        /**
         * When only content and availability ids are given, packageId is null and the mode
         * defaults to AvailabilityCheckMode.PLAY.
         */
        suspend fun getContentStream(
            contentId: String?,
            availabilityId: String?,
            packageId: String? = null,
            availabilityActionMode: AvailabilityCheckMode? = AvailabilityCheckMode.PLAY
        )

        /**
         * Callers that omit page ask for page 1.
         */
        suspend fun getSubscribedPlans(
            page: Int = 1,
            additionalParams: Map<String, String>?
        )

        /**
         * Here contentId is nullable and an AccountAction is accepted, but
         * Repository.getContentDetails needs a non-null id and takes no action, so both must be
         * handled before forwarding.
         */
        suspend fun getContentDetails(
            contentId: String?,
            action: AccountAction? = AccountAction.NONE,
            additionalParams: Map<String, String>?,
            success: (Content) -> Unit,
            error: (ApiError) -> Unit
        )
        fun getSubscriber(): Subscriber?

        fun fetchDrmToken(
            mediaId: String?,
            packageId: String?,
            drmScheme: String?,
            availabilityId: String?,
            success: (String) -> Unit,
            error: (ApiError) -> Unit
        )
        suspend fun getAvailabilityList(availabilityData: AvailabilityData?)
        fun fetchScreens(): List<Screen>
        /**
         * Emits a Pair of an Int and a FireContent list over LiveData, so observers get updates
         * rather than a single result.
         */
        fun fetchContinueWatching(): LiveData<Pair<Int, List<FireContent>>>
        fun removeFromContinueWatching(fireContent: FireContent)
        fun isLoggedIn():Boolean
        fun isContentDownloaded():Boolean
        fun getCountry():String
        fun profileMode(): ProfileMode
        suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit)
    }

    /**
     * Data layer used by the presenter; every asynchronous call reports through success and error
     * lambdas instead of return values.
     */
    interface Repository : BaseRepository<SeeAllContract.Presenter> {
        suspend fun getContent(
            sectionType: String,
            pageNo: Int,
            map: HashMap<String, String>,
            success: (List<Content>) -> Unit,
            apiError: (ApiError) -> Unit
        )

        /**
         * Not a suspend function, unlike getContent; its success lambda receives an Int alongside
         * the list.
         */
        fun fetchContent(
            endPoint: String?,
            map: Map<String, String>,
            page: Int,
            success: (List<Content>, Int) -> Unit,
            error: (ApiError) -> Unit
        )

        fun fetchAppLanguage(): String
        fun getProfileList(
            success: (List<Profile>) -> Unit,
            error: (ApiError) -> Unit
        )

        suspend fun getContentDetails(
            contentId: String,
            additionalParams: Map<String, String>?,
            success: (Content) -> Unit,
            error: (ApiError) -> Unit
        )

        fun updateProfile(
            profile: Profile,
            pin: String?,
            success: (Subscriber) -> Unit,
            error: (ApiError) -> Unit
        )

        suspend fun updateSeriesBasicInformation(seriesId: String?)
        suspend fun getContentStream(
            contentId: String?,
            availabilityId: String?,
            packageId: String? = null,
            success: (Stream) -> Unit,
            error: (ApiError) -> Unit
        )

        /**
         * Here the callbacks are themselves suspend functions, so success and error handlers may
         * call other suspend functions directly.
         */
        suspend fun getSubscribedPlans(
            page: Int,
            additionalParams: Map<String, String>?,
            success: suspend (List<Plan>) -> Unit,
            error: suspend (ApiError) -> Unit
        )

        suspend fun getAvailabilityList(
            availabilityData: AvailabilityData?,
            success: suspend (List<AvailabilityData>) -> Unit,
            error: suspend (ApiError) -> Unit
        )

        fun getSubscriber(): Subscriber?
        fun fetchDrmToken(
            mediaId: String?,
            packageId: String?,
            drmScheme: String?,
            availabilityId: String?,
            success: (String) -> Unit,
            error: (ApiError) -> Unit
        )
        fun fetchContinueWatching():LiveData<Pair<Int, List<FireContent>>>
        /**
         * Has no error callback, so only successful results are reported through this signature.
         */
        suspend fun getContentList(list: List<FireContent>, success: (List<FireContent>) -> Unit)
        fun removeFromContinueWatching(fireContent: FireContent)
        fun isLoggedIn():Boolean
        fun isContentDownloaded():Boolean
        fun getCountry():String
        fun fetchScreens():List<Screen>
        fun profileMode(): ProfileMode
        suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit)
    }
}
