/*
 * Serves the see-all screen's data. It covers pages of a section from an endpoint or the
 * recommendation service, continue-watching items from the Firebase contract, profile switching
 * and listing, and each playback step from content details to DRM token and stream authorisation.
 * Retrofit-based calls keep their Call for cancel() and post both callbacks to main. The suspend
 * calls pass callbacks straight to the API handlers, so those callbacks run on the handlers'
 * threads.
 */
package com.melvebex.vlive.android.ui.seeall.mvp

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.Success
import com.api.model.config.Screen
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
import java.util.HashMap
import javax.inject.Inject
import retrofit2.Call

class SeeAllRepository @Inject constructor(
    private val contentApiHandler: ContentApiHandler,
    private val prefManager: PrefManager,
    private val appDatabase: AppDatabase,
    private val profileApiHandler: ProfileApiHandler,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    private val availabilityApiHandler: AvailabilityApiHandler,
    private val firebaseContract: FirebaseContract,
    private val drmApiHandler: DrmApiHandler,
    @AppContext private val context: Context
) : RepositoryImpl<SeeAllContract.Presenter>(), SeeAllContract.Repository {

    /**
     * The last endpoint page request, overwritten by each fetchContent.
     */
    private var contentCall: Call<*>? = null
    private var profileCall: Call<*>? = null
    /** Retrofit answers on the main thread on a device, on OkHttp's threads on a plain JVM: the view work goes to main. */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Cancels only the two stored Calls. Suspend requests and DRM fetches go on.
     */
    override fun cancel() {
        contentCall?.cancel()
        profileCall?.cancel()
    }

    /**
     * A recommendation section (TOPRECOMMENDED, USERRECOMMENDED, MORELIKETHIS) comes from the
     * recommendation service, any other one from the content list with the section's parameters.
     */
    override suspend fun getContent(
        sectionType: String,
        pageNo: Int,
        map: HashMap<String, String>,
        success: (List<Content>) -> Unit,
        apiError: (ApiError) -> Unit
    ) {
        // The fragment calls this only for recommendation kinds.
        if (sectionType in RECOMMENDATIONS) {
            // The map is copied into a Map<String, Any> for the recommendation handler. The
            // caller's map is not changed.
            contentApiHandler.getRecommendedContents(sectionType, map.toMutableMap<String, Any>(), success, apiError, pageNo)
        } else {
            contentApiHandler.getContentList(map, success, apiError)
        }
    }

    override fun fetchContent(
        endPoint: String?,
        map: Map<String, String>,
        page: Int,
        success: (List<Content>, Int) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // A null endpoint falls back to "content". The page number goes back with the list so the
        // view can tell replace (page 1) from append.
        contentCall = contentApiHandler.getContent(endPoint ?: "content", map.toMutableMap(), { main.post { success(it, page) } },
            { main.post { error(it) } }, page)
    }

    /**
     * The stored app language setting.
     */
    override fun fetchAppLanguage(): String = prefManager.appLanguage

    override fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        // Saves the profiles to the database before the presenter is told.
        profileCall = profileApiHandler.getProfileList({
            appDatabase.saveProfiles(it)
            main.post { success(it) }
        }, { main.post { error(it) } })
    }

    override suspend fun getContentDetails(
        contentId: String,
        additionalParams: Map<String, String>?,
        success: (Content) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // The callbacks are not posted to main.
        contentApiHandler.getContentDetails(contentId, additionalParams, success, error)
    }

    /** Switches to profile; on success the stored subscriber carries the new profile and session. */
    override fun updateProfile(profile: Profile, pin: String?, success: (Subscriber) -> Unit, error: (ApiError) -> Unit) {
        profileCall = profileApiHandler.switchProfile(profile, pin, { response ->
            appDatabase.updateSubscriberProfileInfo(profile)
            // The session JWT is replaced only when the response carries one.
            response?.value?.let { prefManager.setSessionJWT(it) }
            // Success is sent only while a subscriber is stored. Otherwise no callback runs.
            appDatabase.subscriber?.let { main.post { success(it) } }
        }, { main.post { error(it) } })
    }

    /**
     * Does nothing here.
     */
    override suspend fun updateSeriesBasicInformation(seriesId: String?) {
    }

    override suspend fun getContentStream(
        contentId: String?,
        availabilityId: String?,
        packageId: String?,
        success: (Stream) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // A null content or availability id returns without any callback, so the play chain stops
        // silently.
        contentApiHandler.getContentStream(contentId ?: return, availabilityId ?: return, packageId, success, error)
    }

    override suspend fun getSubscribedPlans(
        page: Int,
        additionalParams: Map<String, String>?,
        success: suspend (List<Plan>) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // The page size comes from the app config, or null without one.
        subscriptionApiHandler.getSubscribedPlans(page, prefManager.appConfig?.defaultPageSize, additionalParams, success, error)
    }

    override suspend fun getAvailabilityList(
        availabilityData: AvailabilityData?,
        success: suspend (List<AvailabilityData>) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // The callbacks are suspend and are passed unchanged.
        availabilityApiHandler.getAvailabilityList(availabilityData, success, error)
    }

    override fun getSubscriber(): Subscriber? = appDatabase.subscriber

    override fun fetchDrmToken(
        mediaId: String?,
        packageId: String?,
        drmScheme: String?,
        availabilityId: String?,
        success: (String) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // Both outcomes are posted to main, so the fragment can start the player from the token
        // callback.
        drmApiHandler.fetchDrmTokenAsync(mediaId, packageId, drmScheme, availabilityId, "NO",
            { main.post { success(it) } }, { main.post { error(it) } })
    }

    /**
     * Observable continue-watching data. The fragment uses only the list in each pair.
     */
    override fun fetchContinueWatching(): LiveData<Pair<Int, List<FireContent>>> = firebaseContract.fetchContinueWatching()

    override suspend fun getContentList(list: List<FireContent>, success: (List<FireContent>) -> Unit) {
        // Hands the Firebase items to the content handler, which calls success with its list.
        contentApiHandler.getContentFireList(list, success)
    }

    override fun removeFromContinueWatching(fireContent: FireContent) = firebaseContract.removeFromContinueWatching(fireContent)

    /**
     * Read from the database on each call.
     */
    override fun isLoggedIn(): Boolean = appDatabase.isLoggedIn()

    /**
     * Always false for this screen.
     */
    override fun isContentDownloaded(): Boolean = false

    override fun getCountry(): String = prefManager.countryCode

    /**
     * An empty list when no app config is stored.
     */
    override fun fetchScreens(): List<Screen> = prefManager.appConfig?.screens.orEmpty()

    /**
     * KIDS only when the current profile's kidsMode equals "YES" ignoring case. Otherwise NORMAL.
     */
    override fun profileMode(): ProfileMode =
        if (appDatabase.getCurrentProfile()?.kidsMode?.equals("YES", true) == true) ProfileMode.KID else ProfileMode.NORMAL

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // Not posted to main, which is why the fragment wraps its success in runOnUiThread.
        contentApiHandler.authorizeStream(success, error)
    }

    companion object {
        /**
         * Must match the fragment's RECOMMENDATIONS set, which chooses whether getContent is
         * called at all.
         */
        private val RECOMMENDATIONS = setOf("TOPRECOMMENDED", "USERRECOMMENDED", "MORELIKETHIS")
    }
}
