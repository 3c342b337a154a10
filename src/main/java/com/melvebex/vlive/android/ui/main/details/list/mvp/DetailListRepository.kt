/*
 * Data source behind the details list presenter. It uses the content, DRM, profile and
 * subscription handlers for remote data, the app database for the signed-in subscriber, and
 * preferences for country, DRM URL, Wi-Fi and offline settings. Results return through success and
 * error callbacks. Calls returned by the profile and DRM handlers are kept in calls so that cancel
 * can stop them; the suspend loads are not kept there. Several loads add a KIDS genre filter when
 * the profile type equals KID.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.Stream
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.genre.ContentList
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.DrmApiHandler
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import com.melvebex.vlive.android.ui.main.details.model.ListType
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject
import retrofit2.Call

class DetailListRepository @Inject constructor(
    private val prefManager: PrefManager,
    private val firebaseContract: FirebaseContract,
    private val appDatabase: AppDatabase,
    private val contentApiHandler: ContentApiHandler,
    private val drmApiHandler: DrmApiHandler,
    private val profileApiHandler: ProfileApiHandler,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    @AppContext private val context: Context
) : RepositoryImpl<DetailListContract.Presenter>(), DetailListContract.Repository {

    /** The Retrofit calls still running, cancelled with the screen. */
    private val calls = mutableListOf<Call<*>>()

    /**
     * Each kept call is cancelled and the list is emptied, so a second cancel does nothing and new
     * calls start a fresh list.
     */
    override fun cancel() {
        calls.forEach { it.cancel() }
        calls.clear()
    }

    override suspend fun getContentStream(contentId: String, availabilityId: String, packageId: String?,
                                          success: (Stream) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.getContentStream(contentId, availabilityId, packageId, success, error)
    }

    override suspend fun loadRelated(contentId: String, page: String, success: (ListInfo) -> Unit, error: (ApiError) -> Unit,
                                     profileType: String?) {
        // The page is wrapped into a RELATED ListInfo. page must be a numeric string: "2" gives
        // latestPageLoaded 2, while anything else throws in toInt.
        contentApiHandler.getRelatedContent(contentId, page, {
            success(ListInfo(ListType.RELATED, contentId, list = it.data, listTotalCount = it.totalCount,
                latestPageLoaded = page.toInt(), isDataLoaded = true))
        }, error, profileType)
    }

    override suspend fun loadMoreLikeThis(contentId: String, page: String, success: (ListInfo) -> Unit, error: (ApiError) -> Unit,
                                          profileType: String?) {
        val map = mutableMapOf<String, Any>()
        // Only the exact value KID adds the KIDS genre; any other profile type, or null, gets the
        // unfiltered list.
        if (profileType == "KID") map["genre"] = "KIDS"
        contentApiHandler.getRecommendedContents(ListType.MORELIKETHIS.name, map, {
            // listTotalCount is the size of this page's result, so 10 items on page 3 count as 10.
            success(ListInfo(ListType.MORELIKETHIS, contentId, list = it, listTotalCount = it.size,
                latestPageLoaded = page.toInt(), isDataLoaded = true))
        }, error, page.toInt(), contentId)
    }

    override fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        // A null call from the handler is simply not kept.
        profileApiHandler.getProfileList(success, error)?.let { calls.add(it) }
    }

    /**
     * Without a stored subscriber, a blank one with an empty id is returned, so callers never get
     * null.
     */
    override fun getSubscriber(): Subscriber = appDatabase.getSubscriber() ?: Subscriber(subscriberId = "")

    override fun isLoggedIn(): Boolean = appDatabase.isLoggedIn()

    /**
     * Only a stored kidsMode of exactly YES counts as KID; having no subscriber gives NORMAL.
     */
    override fun profileMode(): ProfileMode =
        if (appDatabase.getSubscriber()?.kidsMode == "YES") ProfileMode.KID else ProfileMode.NORMAL

    override fun getCountry(): String = prefManager.countryCode

    override fun updateProfile(profile: Profile, pin: String?, success: (Subscriber) -> Unit, error: (ApiError) -> Unit) {
        // The switch reports success only when a subscriber is stored. Without one, success is
        // never called.
        profileApiHandler.switchProfile(profile, pin, { response ->
            appDatabase.getSubscriber()?.let {
                // The stored subscriber takes the new profile's id, name, picture and kids mode
                // before it is saved.
                it.profileId = profile.profileId
                it.profileName = profile.profileName
                it.picture = profile.picture
                it.kidsMode = profile.kidsMode
                appDatabase.updateSubscriber(it)
                // The session JWT is replaced only after the subscriber row is saved, and success
                // then receives the updated subscriber.
                prefManager.setSessionJWT(response?.value)
                success(it)
            }
        }, error)?.let { calls.add(it) }
    }

    override fun getDrmLicenseUrl(): String = prefManager.drmLicenseUrl()

    /** The episodes of one season of the series contentId. */
    override suspend fun fetchEpisode(contentId: String, seasonNum: Int, page: Int, success: (List<Content>) -> Unit,
                                      error: (ApiError) -> Unit, profileType: String?) {
        // Page and season number are sent as strings, e.g. season 2, page 1 gives seasonnum "2"
        // and page "1" for this series id.
        val map = hashMapOf("seriesid" to contentId, "seasonnum" to seasonNum.toString(), "objecttype" to "CONTENT",
            "page" to page.toString())
        if (profileType == "KID") map["genre"] = "KIDS"
        contentApiHandler.getContentList(map, success, error)
    }

    override fun fetchDrmToken(mediaId: String?, packageId: String?, drmScheme: String?, availabilityId: String?,
                               success: (String) -> Unit, error: (ApiError) -> Unit) {
        // The returned call is kept so that cancel can stop a token request still in flight.
        calls.add(drmApiHandler.fetchDrmTokenAsync(mediaId, packageId, drmScheme, availabilityId, "NO", success, error))
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.authorizeStream(success, error)
    }

    override fun downloadViaWifi(): Boolean = prefManager.getWifiStatus()

    /**
     * False unless the app config, its feature flags and the offline flag are all present and the
     * flag is true.
     */
    override fun fetchOfflineEnableStatus(): Boolean = prefManager.appConfig?.featureEnabled?.offlineMode == true

    override suspend fun getContentDetails(contentId: String, additionalParams: Map<String, String>,
                                           success: (Content) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.getContentDetails(contentId, additionalParams, success, error)
    }

    override suspend fun getSeasonCount(contentId: String, page: Int, success: (ContentList) -> Unit, error: (ApiError) -> Unit) {
        contentApiHandler.getSeasonData(contentId, page, success, error)
    }

    override fun fetchLastPlayEpisode(seriesId: String, success: (seriesId: String, episodeNum: String) -> Unit) {
        // A missing object id or episode number becomes an empty string, and the episode number is
        // turned into text.
        firebaseContract.fetchLastPlayEpisode(seriesId) { success(it.objectid.orEmpty(), it.episodenum?.toString().orEmpty()) }
    }

    /** The tracks of the album objectId. */
    override suspend fun fetchAlbumTracks(objectId: String, success: (List<Content>) -> Unit, error: (ApiError) -> Unit,
                                          profileType: String?) {
        // Tracks are queried by album id with object type MUSIC, and the KIDS genre is added as
        // for episodes.
        val map = hashMapOf("albumid" to objectId, "objecttype" to "MUSIC")
        if (profileType == "KID") map["genre"] = "KIDS"
        contentApiHandler.getContentList(map, success, error)
    }

    override suspend fun fetchBundleContent(idsList: List<String>, success: (List<Content>) -> Unit, error: (ApiError) -> Unit) {
        // All bundle item ids go in one request.
        contentApiHandler.getBundleList(idsList, success, error)
    }

    override suspend fun getSubscribedPlans(page: Int, additionalParams: Map<String, String>,
                                            success: suspend (planList: List<Plan>) -> Unit, error: suspend (apiError: ApiError) -> Unit) {
        // The second handler argument is passed as null; the page and extra parameters come from
        // the caller.
        subscriptionApiHandler.getSubscribedPlans(page, null, additionalParams, success, error)
    }
}
