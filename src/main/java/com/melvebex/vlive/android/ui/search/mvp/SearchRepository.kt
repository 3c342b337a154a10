/*
 * Serves the search screen's data: recent searches from the local database, catalogue search and
 * suggestions, profile switching and listing, and each step of playing a result (availability,
 * subscribed plans, stream, DRM token, stream authorisation). Retrofit-based calls keep their Call
 * so cancel() can stop them. Their callbacks are posted to the main thread. The suspend calls hand
 * their callbacks straight to the API handlers. Profile changes write the database and the session
 * token before the presenter hears of them.
 */
package com.melvebex.vlive.android.ui.search.mvp

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.Search
import com.api.model.Stream
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.DrmApiHandler
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject
import retrofit2.Call

/**
 * Constructed by injection. The presenter comes from RepositoryImpl.
 */
class SearchRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val contentApiHandler: ContentApiHandler,
    private val profileApiHandler: ProfileApiHandler,
    private val prefManager: PrefManager,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    private val availabilityApiHandler: AvailabilityApiHandler,
    private val drmApiHandler: DrmApiHandler,
    private val firebaseContract: FirebaseContract,
    @AppContext private val context: Context
) : RepositoryImpl<SearchContract.Presenter>(), SearchContract.Repository {

    /**
     * The live search request. Replaced, and the old one cancelled, on each searchContent.
     */
    private var searchCall: Call<*>? = null
    /**
     * The last profile request, either switch or list. A new one overwrites it without cancelling
     * the old one.
     */
    private var profileCall: Call<*>? = null
    /** Retrofit answers on the main thread on a device, on OkHttp's threads on a plain JVM: the view work goes to main. */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Cancels only the two stored Calls. Suspend requests and DRM token fetches are not touched.
     */
    override fun cancel() {
        searchCall?.cancel()
        profileCall?.cancel()
    }

    /**
     * Reads through the database by screen key, so the list is scoped to the calling screen.
     */
    override fun getRecentSearches(from: String): LiveData<List<Search>>? = appDatabase.getRecentSearches(from)

    override fun deleteFromRecentSearch(search: Search) = appDatabase.deleteFromRecentSearch(search)

    override fun saveToRecentSearch(query: String, from: String) = appDatabase.saveToRecentSearch(query, from)

    /**
     * profileType is the last parameter, after the callbacks, matching the contract.
     */
    override fun searchContent(query: String, category: String?, success: (List<Content>) -> Unit, error: (ApiError) -> Unit, profileType: String?) {
        // Stops the previous query's request, so only the newest query has a request live.
        searchCall?.cancel()
        // Both outcomes are posted to main, so the presenter can update the view directly.
        searchCall = contentApiHandler.search(query, category, { main.post { success(it) } }, { main.post { error(it) } }, profileType)
    }

    /**
     * Runs on the calling thread and returns the list, with no main posting. That is why the
     * contract says to call it off the main thread.
     */
    override fun filterSuggestion(query: String, category: String?, profileType: String?): List<Content> =
        contentApiHandler.searchSuggestion(query, category, profileType = profileType)

    override val isLoggedIn: Boolean
        get() = appDatabase.isLoggedIn()

    /** Switches to profile; on success the stored subscriber carries the new profile and session. */
    override fun updateProfile(profile: Profile, pin: String?, success: (Subscriber) -> Unit, error: (ApiError) -> Unit) {
        // The previous profileCall is overwritten, not cancelled.
        profileCall = profileApiHandler.switchProfile(profile, pin, { response ->
            appDatabase.updateSubscriberProfileInfo(profile)
            // The session JWT is stored only when the response carries a value. Otherwise the
            // earlier session stays.
            response?.value?.let { prefManager.setSessionJWT(it) }
            // Success is reported only if the database still holds a subscriber after the update.
            // If it does not, neither callback runs.
            appDatabase.subscriber?.let { main.post { success(it) } }
        }, { main.post { error(it) } })
    }

    /**
     * Saves the fetched profiles to the database first, so anything reading them later sees the
     * new list before the presenter is told.
     */
    override fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        profileCall = profileApiHandler.getProfileList({
            appDatabase.saveProfiles(it)
            main.post { success(it) }
        }, { main.post { error(it) } })
    }

    override suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>?, success: suspend (List<Plan>) -> Unit, error: suspend (ApiError) -> Unit) {
        // The page size comes from the app config. It is null when no config is stored.
        subscriptionApiHandler.getSubscribedPlans(page, prefManager.appConfig?.defaultPageSize, additionalParams, success, error)
    }

    override val country: String
        get() = prefManager.countryCode

    /**
     * KIDS only when the current profile's kidsMode equals "YES" ignoring case, such as "yes". A
     * missing profile or flag gives NORMAL.
     */
    override fun profileMode(): ProfileMode =
        if (appDatabase.getCurrentProfile()?.kidsMode?.equals("YES", true) == true) ProfileMode.KID else ProfileMode.NORMAL

    override suspend fun getContentStream(contentId: String?, availabilityId: String?, packageId: String?, success: (Stream) -> Unit, error: (ApiError) -> Unit) {
        // If either id is null, the function returns without calling success or error, so the
        // caller gets no answer.
        contentApiHandler.getContentStream(contentId ?: return, availabilityId ?: return, packageId, success, error)
    }

    override suspend fun getAvailabilityList(availabilityData: AvailabilityData?, success: suspend (List<AvailabilityData>) -> Unit, error: suspend (ApiError) -> Unit) {
        availabilityApiHandler.getAvailabilityList(availabilityData, success, error)
    }

    override fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?, success: (String) -> Unit, error: (ApiError) -> Unit) {
        // Both outcomes are posted to main, unlike the suspend playback steps.
        drmApiHandler.fetchDrmTokenAsync(mediaId, packageId, drmScheme, availabilityId, "NO",
            { main.post { success(it) } }, { main.post { error(it) } })
    }

    override val subscriber: Subscriber?
        get() = appDatabase.subscriber

    /**
     * Always false for this screen.
     */
    override val isContentDownloaded: Boolean
        get() = false

    /**
     * Does nothing here.
     */
    override suspend fun updateSeriesBasicInformation(seriesId: String?) {
    }

    /**
     * The callbacks are passed as given, so they run on whatever thread the handler uses.
     */
    override suspend fun getContentDetails(contentId: String, additionalParams: Map<String, String>?, success: (Content) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.getContentDetails(contentId, additionalParams, success, error)
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError?) -> Unit) {
        // Not posted to main. The thread of each callback is up to the handler.
        contentApiHandler.authorizeStream(success, error)
    }
}
