/*
 * Declares the search screen's three MVP roles: the View that shows results and errors, the
 * Presenter the screen calls, and the Repository the presenter calls for data. Most Presenter
 * methods mirror a Repository method. The Repository version adds success and error callbacks
 * where the Presenter version returns nothing, so results reach the screen through View methods
 * such as updateContent, onError and onContentStreamReceive. Recent searches are read, saved and
 * deleted per "from" string, which keeps one history for each screen searched from.
 */
package com.melvebex.vlive.android.ui.search.mvp

import androidx.lifecycle.LiveData
import com.api.model.AvailabilityData
import com.api.model.Search
import com.api.model.Stream
import com.api.model.Success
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

/**
 * Contract of the search screen: searching the catalogue, suggestions while typing, the recent
 * searches kept on the device per screen searched from, and what playing a result needs.
 */
interface SearchContract {

    /**
     * What the presenter calls back. BaseView, from the shared MVP core, is what
     * BasePresenter<View> attaches to.
     */
    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun updateContent(list: List<Content>)
        fun onError(apiError: ApiError)
        fun onUpdateProfileSuccess(subscriber: Subscriber)
        fun onProfileError(apiError: ApiError)
        fun onProfileListRecieve(profiles: List<Profile>)
        /**
         * Receives only a page number and no plans.
         */
        fun onReceiveSubscribedContent(page: Int)
        /**
         * availabilityCheckMode is the mode given to Presenter.getContentStream.
         * Repository.getContentStream has no such parameter, so the presenter must hold it until
         * the stream arrives.
         */
        fun onContentStreamReceive(stream: Stream, availabilityId: String?, availabilityCheckMode: AvailabilityCheckMode?)
        /**
         * api defaults to null, so callers that do not track which request failed can leave it
         * out.
         */
        fun onAvailabilityError(apiError: ApiError, position: Int, api: ApiType? = null)
        fun onAvailabilityReceive(availabilityList: List<AvailabilityData>)
    }

    /**
     * The screen's entry point. Each method either answers directly or later calls one of View's
     * methods.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * Nullable: a null return gives the caller nothing to observe.
         */
        fun getRecentSearches(from: String): LiveData<List<Search>>?
        fun deleteFromRecentSearch(search: Search)
        /**
         * The from key must match the one later passed to getRecentSearches, or the entry lands in
         * another screen's history.
         */
        fun saveToRecentSearch(query: String, from: String)
        /**
         * Returns nothing; the list arrives later through View.updateContent or View.onError.
         */
        fun searchContent(query: String, category: String?, profileType: String?)
        /** Blocks on the network: call it off the main thread. */
        fun filterSuggestion(query: String, category: String?, profileType: String?): List<Content>
        /**
         * A property here, while the Repository exposes the same value as isLoggedIn.
         */
        val isLoggedIn: Boolean
        fun updateProfile(profile: Profile, pin: String?)
        fun getProfileList()
        /**
         * Suspends. Its Repository counterpart takes suspend callbacks, so handlers of the result
         * may suspend too.
         */
        suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>?)
        fun getCountry(): String
        fun profileMode(): ProfileMode
        /**
         * Nullable ids are accepted here. The Repository decides what a missing id means.
         */
        suspend fun getContentStream(contentId: String?, availabilityId: String?, packageId: String?, availabilityActionMode: AvailabilityCheckMode?)
        suspend fun getAvailabilityList(availabilityData: AvailabilityData?)
        /**
         * The only playback step that keeps its callbacks and is not suspend, so the caller
         * handles the token itself.
         */
        fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?, success: (String) -> Unit, error: (ApiError) -> Unit)
        fun getSubscriber(): Subscriber?
        fun isContentDownloaded(): Boolean
        suspend fun updateSeriesBasicInformation(seriesId: String?)
        /**
         * Takes a nullable contentId and an action. Repository.getContentDetails needs a non-null
         * id and has no action, so the presenter must settle both first.
         */
        suspend fun getContentDetails(contentId: String?, action: AccountAction?, additionalParams: Map<String, String>?, success: (Content) -> Unit, error: (ApiError) -> Unit)
        /**
         * The error callback may receive null, so handlers must allow an error with no ApiError.
         */
        suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError?) -> Unit)
    }

    /**
     * The data side, bound to a presenter through BaseRepository<Presenter>.
     */
    interface Repository : BaseRepository<Presenter> {
        fun getRecentSearches(from: String): LiveData<List<Search>>?
        fun deleteFromRecentSearch(search: Search)
        fun saveToRecentSearch(query: String, from: String)
        /**
         * profileType comes last here but third in the Presenter version. Callers passing it by
         * position must follow this order.
         */
        fun searchContent(query: String, category: String?, success: (List<Content>) -> Unit, error: (ApiError) -> Unit, profileType: String?)
        fun filterSuggestion(query: String, category: String?, profileType: String?): List<Content>
        val isLoggedIn: Boolean
        fun updateProfile(profile: Profile, pin: String?, success: (Subscriber) -> Unit, error: (ApiError) -> Unit)
        fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit)
        /**
         * Both callbacks are suspend lambdas, so they can call other suspend functions, such as
         * the next step of a chain.
         */
        suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>?, success: suspend (List<Plan>) -> Unit, error: suspend (ApiError) -> Unit)
        /**
         * A property here, while the Presenter offers getCountry().
         */
        val country: String
        fun profileMode(): ProfileMode
        suspend fun getContentStream(contentId: String?, availabilityId: String?, packageId: String?, success: (Stream) -> Unit, error: (ApiError) -> Unit)
        suspend fun getAvailabilityList(availabilityData: AvailabilityData?, success: suspend (List<AvailabilityData>) -> Unit, error: suspend (ApiError) -> Unit)
        fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?, success: (String) -> Unit, error: (ApiError) -> Unit)
        /**
         * Nullable, with nothing stored when no subscriber is present.
         */
        val subscriber: Subscriber?
        val isContentDownloaded: Boolean
        suspend fun updateSeriesBasicInformation(seriesId: String?)
        /**
         * contentId is non-null here, unlike the Presenter version.
         */
        suspend fun getContentDetails(contentId: String, additionalParams: Map<String, String>?, success: (Content) -> Unit, error: (ApiError) -> Unit)
        suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError?) -> Unit)
    }
}
