/*
 * Serves the details screen's data from four kinds of source. These are the api handlers for
 * network requests, FirebaseContract for watch list, likes and last played episode, AppDatabase
 * for the stored subscriber, and PrefManager for app config and shared preferences. Answers never
 * come back as return values; each request hands its outcome to the caller's success or error
 * lambda. Availabilities and plans are wrapped in AvailabilityResult, and list pages in ListInfo.
 * Requests whose handler returns a Retrofit Call are kept in calls so that cancel can stop them
 * together; the suspend requests are not kept there. Two local values, the watched-completely flag
 * and the last review time, live in shared preferences under the companion keys.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.Success
import com.api.model.content.Content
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
import com.melvebex.vlive.android.firebase.FireContentLiveData
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import com.melvebex.vlive.android.ui.main.details.model.ListType
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import retrofit2.Call

class DetailsRepository @Inject constructor(
    private val prefManager: PrefManager,
    private val appDatabase: AppDatabase,
    private val firebaseContract: FirebaseContract,
    private val contentApiHandler: ContentApiHandler,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    private val availabilityApiHandler: AvailabilityApiHandler,
    @AppContext private val context: Context,
    private val drmApiHandler: DrmApiHandler,
    private val profileApiHandler: ProfileApiHandler
) : RepositoryImpl<DetailsContract.Presenter>(), DetailsContract.Repository {

    /** The Retrofit calls still running, cancelled with the screen. */
    private val calls = mutableListOf<Call<*>>()

    /**
     * A getter, so the SharedPreferences are fetched from prefManager on every access.
     */
    private val preferences get() = prefManager.getSharedPreferences()

    /**
     * Cancels every recorded call and empties the list, so a second cancel touches nothing already
     * stopped. Only getProfileList, updateProfile, fetchDrmToken and getContent record calls.
     */
    override fun cancel() {
        calls.forEach { it.cancel() }
        calls.clear()
    }

    /**
     * True only when a subscriber is stored and its kidsMode is exactly "YES". No stored
     * subscriber gives false.
     */
    override fun isKidsMode(): Boolean = appDatabase.getSubscriber()?.kidsMode == "YES"

    override fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        // The handler may return null; then there is nothing to record or cancel.
        profileApiHandler.getProfileList(success, error)?.let { calls.add(it) }
    }

    override fun updateProfile(profile: Profile, pin: String?, success: (Subscriber) -> Unit, error: (ApiError) -> Unit) {
        // On success, the stored subscriber takes the new profile's id, name, picture and kids
        // mode and is saved. The response value then becomes the session JWT, and only after that
        // does success run. When no subscriber is stored, success is not called and the JWT is
        // left unchanged.
        profileApiHandler.switchProfile(profile, pin, { response ->
            appDatabase.getSubscriber()?.let {
                it.profileId = profile.profileId
                it.profileName = profile.profileName
                it.picture = profile.picture
                it.kidsMode = profile.kidsMode
                appDatabase.updateSubscriber(it)
                prefManager.setSessionJWT(response?.value)
                success(it)
            }
        }, error)?.let { calls.add(it) }
    }

    override fun getCountry(): String = prefManager.countryCode

    override suspend fun getContentStream(contentId: String?, availabilityId: String, packageId: String?,
                                          success: (Stream) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.getContentStream(contentId.orEmpty(), availabilityId, packageId, success, error)
    }

    override suspend fun getAvailabilityList(availabilityData: AvailabilityData, success: suspend (DetailsContract.AvailabilityResult) -> Unit,
                                             error: suspend (ApiError) -> Unit) {
        // Only availabilities is set and plans stays null; that is how the two kinds of
        // AvailabilityResult differ.
        availabilityApiHandler.getAvailabilityList(availabilityData, { success(DetailsContract.AvailabilityResult(availabilities = it)) }, error)
    }

    override suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>,
                                            success: suspend (DetailsContract.AvailabilityResult) -> Unit, error: suspend (ApiError) -> Unit) {
        // Plans go in the plans field, and the availabilities field stays null.
        subscriptionApiHandler.getSubscribedPlans(page, null, additionalParams, { success(DetailsContract.AvailabilityResult(plans = it)) }, error)
    }

    override fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?,
                               success: (String) -> Unit, error: (ApiError) -> Unit) {
        // Recorded so that cancel can stop a token request that is still in flight.
        calls.add(drmApiHandler.fetchDrmTokenAsync(mediaId, packageId, drmScheme, availabilityId, "NO", success, error))
    }

    override suspend fun getContentDetails(contentId: String, additionalParams: Map<String, String>,
                                           success: (Content) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.getContentDetails(contentId, additionalParams, success, error)
    }

    override fun getContent(tag: String, map: HashMap<String, String>, success: (List<Content>) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.getContent(tag, map, success, error)?.let { calls.add(it) }
    }

    override suspend fun loadRelated(contentId: String?, page: String, success: (ListInfo) -> Unit, error: (ApiError) -> Unit,
                                     profileType: String?) {
        // The answer becomes a RELATED ListInfo with the server's total count and this page
        // number, marked as loaded. The page must be numeric: "3" gives latestPageLoaded 3, while
        // a non-numeric page throws NumberFormatException when the answer arrives.
        contentApiHandler.getRelatedContent(contentId.orEmpty(), page, {
            success(ListInfo(ListType.RELATED, contentId, list = it.data, listTotalCount = it.totalCount,
                latestPageLoaded = page.toInt(), isDataLoaded = true))
        }, error, profileType)
    }

    override suspend fun loadMoreLikeThis(type: String, contentId: String?, page: String, success: (ListInfo) -> Unit,
                                          error: (ApiError) -> Unit, profileType: String?) {
        // Only a profile type of exactly "KID" adds the KIDS genre filter. Any other type, or
        // null, sends an empty map.
        val map = mutableMapOf<String, Any>()
        if (profileType == "KID") map["genre"] = "KIDS"
        contentApiHandler.getRecommendedContents(type, map, {
            // listTotalCount is the size of this page's list, not a server total. For example, 10
            // items on page "2" give a total of 10 and latestPageLoaded 2.
            success(ListInfo(ListType.MORELIKETHIS, contentId, list = it, listTotalCount = it.size,
                latestPageLoaded = page.toInt(), isDataLoaded = true))
        }, error, page.toInt(), contentId)
    }

    /**
     * False when the config, its feature flags or offlineMode is missing.
     */
    override fun fetchOfflineEnableStatus(): Boolean = prefManager.appConfig?.featureEnabled?.offlineMode == true

    override fun updateWatchList(content: Content, status: Boolean) {
        firebaseContract.updateWatchList(content, status)
    }

    override fun isLogin(): Boolean = appDatabase.isLoggedIn()

    override fun updateLikeDisLike(content: Content, choice: String) {
        firebaseContract.updateLikeDisLike(content, choice)
    }

    override fun fetchLastPlayEpisode(seriesId: String, success: (String, String) -> Unit) {
        // Passes the record's objectid and its episode number as text, each empty when missing;
        // for example, episodenum 4 becomes "4".
        firebaseContract.fetchLastPlayEpisode(seriesId) { success(it.objectid.orEmpty(), it.episodenum?.toString().orEmpty()) }
    }

    override fun getBaseURL(): String = prefManager.appConfig?.providerDetails?.baseUrls?.vsms.orEmpty()

    override fun downloadViaWifi(): Boolean = prefManager.getWifiStatus()

    /**
     * Never null. Without a stored subscriber, a new Subscriber with an empty id is returned, and
     * it is not saved.
     */
    override fun getSubscriber(): Subscriber = appDatabase.getSubscriber() ?: Subscriber(subscriberId = "")

    override fun getFireContentLiveData(content: Content): FireContentLiveData = firebaseContract.getFireContentLiveData(content)

    override fun getDrmLicenseUrl(): String = prefManager.drmLicenseUrl()

    override fun getLikeDislikeCount(contentId: String, success: (FireContent) -> Unit) {
        firebaseContract.getLikeDislikeCount(contentId, success)
    }

    override fun fetchShareEnableStatus(): Boolean = prefManager.appConfig?.featureEnabled?.contentShareEnabled == true

    override fun getPrefManager(): PrefManager = prefManager

    override fun getWebDeepLink(): String = prefManager.appConfig?.providerDetails?.baseURL.orEmpty()

    override fun isWatchCompletely(): Boolean = preferences.getBoolean(WATCH_COMPLETELY, false)

    /**
     * A stored 0 and a missing key both give null, since only positive times are turned into a
     * Date.
     */
    override fun lastReviewDate(): Date? = preferences.getLong(LAST_REVIEW_DATE, 0L).takeIf { it > 0 }?.let { Date(it) }

    /** The config names no share interval. */
    override fun appShareIntervalue(): Long? = null

    override fun updateWatchCompletely() {
        // apply writes in the background. Once set, the flag stays true, as nothing here clears
        // it.
        preferences.edit().putBoolean(WATCH_COMPLETELY, true).apply()
    }

    override fun updateLastReviewDate(date: Date) {
        // Stores the date as epoch milliseconds, the form lastReviewDate reads back.
        preferences.edit().putLong(LAST_REVIEW_DATE, date.time).apply()
    }

    override fun isInAppRatingEnable(): Boolean = prefManager.appConfig?.featureEnabled?.inappRating == true

    /**
     * Nothing to store: every realtime record FirebaseContract writes for a content takes its
     * title and poster along.
     */
    override fun updateSeriesBasicInformation(content: Content?) {}

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.authorizeStream(success, error)
    }

    /**
     * Shared preference keys; renaming them would lose values already stored.
     */
    companion object {
        private const val WATCH_COMPLETELY = "watch_completely"
        private const val LAST_REVIEW_DATE = "last_review_date"
    }
}
