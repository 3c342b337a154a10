/*
 * Answers the home screen's presenter by handing each request to the matching API handler, the
 * realtime store contract, the local database or the stored preferences. Network requests that
 * return a Call, and recommendation requests started as coroutines, are kept in two lists so that
 * cancel() can stop every one still running. The suspend methods forward straight to their
 * handlers and are not tracked. Some success paths write to storage before reporting back: plans
 * go to the preferences, profiles and the updated subscriber to the database, and the session
 * token to the preferences.
 */
package com.melvebex.vlive.android.ui.main.home.mvp

import android.content.Context
import androidx.lifecycle.LiveData
import com.api.db.AppDatabase
import com.api.db.PrefManager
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
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.DrmApiHandler
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.api.model.content.genre.ContentList
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.util.ProfileMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * Home's data: the section lists from the content API, the subscriber's plans and availabilities,
 * streams, profiles, and the stored subscriber and configuration.
 */
class HomeRepository @Inject constructor(
    private val contentApiHandler: ContentApiHandler,
    private val paymentApiHandler: PaymentApiHandler,
    private val prefManager: PrefManager,
    private val appDatabase: AppDatabase,
    private val firebaseContract: FirebaseContract,
    private val availabilityApiHandler: AvailabilityApiHandler,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    private val profileApiHandler: ProfileApiHandler,
    private val drmApiHandler: DrmApiHandler,
    @AppContext private val context: Context
) : RepositoryImpl<HomeContract.Presenter>(), HomeContract.Repository {

    /**
     * Calls and jobs started by this repository, held only so cancel() can stop them.
     */
    private val calls = mutableListOf<Call<*>>()
    private val jobs = mutableListOf<Job>()

    override fun cancel() {
        // Each tracked request is cancelled, then the lists are emptied so finished work is not
        // held or cancelled a second time.
        calls.forEach { it.cancel() }
        calls.clear()
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    /**
     * The recommendation sections ask the recommendation service; every other section asks the
     * section's endpoint with its parameters.
     */
    override fun fetchApis(
        sectionType: String, endPoint: String, position: Int, map: Map<String, Any>,
        success: (Int, List<Content>) -> Unit, error: (ApiError) -> Unit
    ) {
        // Only these two section types take the coroutine path; any other value, including an
        // empty one, goes to the endpoint request below.
        if (sectionType == "TOPRECOMMENDED" || sectionType == "USERRECOMMENDED") {
            // The job is kept so cancel() can stop the recommendation request along with the
            // Calls.
            jobs += CoroutineScope(Dispatchers.IO).launch {
                // The handler gets a new mutable copy of the parameters, so it cannot change the
                // caller's map; success is wrapped to report the section's position with the list.
                contentApiHandler.getRecommendedContents(
                    sectionType, map.toMutableMap(), { success(position, it) }, error
                )
            }
        } else {
            // The handler may return no Call, in which case there is nothing to track.
            contentApiHandler.getContents(
                endPoint, map.toMutableMap<String, Any?>(), { success(position, it) }, error
            )?.let { calls += it }
        }
    }

    override fun fetchScreens(): List<Screen> = prefManager.getAppConfig()?.screens.orEmpty()

    override fun fetchDeckingScreens(): List<Screens> =
        prefManager.getDeckingAppConfig()?.screens.orEmpty()

    /**
     * With no stored configuration, or no page size in it, 10 is used.
     */
    override fun fetchDefaultPageSize(): Int = prefManager.getAppConfig()?.defaultPageSize ?: 10

    override fun fetchWatchListData(position: Int): LiveData<Pair<Int, List<FireContent>>>? =
        firebaseContract.fetchWatchListData(position)

    override fun fetchContinueWatching(position: Int): LiveData<Pair<Int, List<FireContent>>>? =
        firebaseContract.fetchContinueWatching(position)

    override fun getSubscriber(): Subscriber? = appDatabase.getSubscriber()

    override fun isLoggedIn(): Boolean = appDatabase.isLoggedIn()

    /**
     * A missing configuration, feature block or flag all count as disabled, since only a true
     * value passes.
     */
    override fun isFireWorkEnable(): Boolean =
        prefManager.getAppConfig()?.featureEnabled?.firework == true

    override fun isContentDownloaded(): Boolean = false

    override fun fetchLastPlayEpisode(seriesId: String, success: (objectId: String) -> Unit) {
        // success runs only when the record has an object id; otherwise the caller hears nothing.
        firebaseContract.fetchLastPlayEpisode(seriesId) { fireContent -> fireContent.objectid?.let(success) }
    }

    override fun fetchDrmToken(
        mediaId: String, packageId: String?, drmScheme: String, availabilityId: String,
        success: (licenseUrl: String) -> Unit, error: (ApiError) -> Unit
    ) {
        // The Call is added to the tracked list without a null check, so this handler is expected
        // to always return one.
        calls += drmApiHandler.fetchDrmTokenAsync(mediaId, packageId, drmScheme, availabilityId, "NO", success, error)
    }

    override fun getDrmLicenseUrl(): String = "${prefManager.drmLicenseUrl()}noorplay"

    override suspend fun getContentDetails(
        contentId: String, additionalParams: Map<String, String>,
        success: (Content) -> Unit, error: (ApiError) -> Unit
    ) = contentApiHandler.getContentDetails(contentId, additionalParams, success, error)

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) =
        contentApiHandler.authorizeStream(success, error)

    override suspend fun getContentStream(
        contentId: String, availabilityId: String, packageId: String?,
        success: (Stream) -> Unit, error: (ApiError) -> Unit
    ) = contentApiHandler.getContentStream(contentId, availabilityId, packageId, success, error)

    override fun removeFromContinueWatching(fireContent: FireContent) =
        firebaseContract.removeFromContinueWatching(fireContent)

    override fun updateWatchList(content: Content, status: Boolean) =
        firebaseContract.updateWatchList(content, status)

    override fun getPaymentList(success: (data: PaymentStatusMonitor) -> Unit) =
        firebaseContract.getPaymentList(success)

    override fun removeFirePayment() = firebaseContract.removeFirePayment()

    override suspend fun updateSeriesBasicInformation(seriesId: String) {}

    override suspend fun getContentList(
        position: Int, list: List<FireContent>, success: (list: List<FireContent>) -> Unit
    ) = contentApiHandler.getContentFireList(list, success)

    override suspend fun getAvailabilityList(
        availabilityData: AvailabilityData,
        success: suspend (MutableList<AvailabilityData>) -> Any,
        error: suspend (ApiError) -> Any
    ) = availabilityApiHandler.getAvailabilityList(
        availabilityData, { success(it.toMutableList()) }, { error(it) }
    )

    /**
     * A failed request is asked again up to retryCount more times before the error is given.
     */
    override suspend fun getSubscribedPlans(
        page: Int, additionalParams: Map<String, String>,
        success: suspend (MutableList<Plan>) -> Any, error: suspend (ApiError) -> Any,
        retryCount: Int
    ) {
        // The page size comes from the stored configuration and is passed on as null when there is
        // none.
        subscriptionApiHandler.getSubscribedPlans(
            page, prefManager.getAppConfig()?.defaultPageSize, additionalParams,
            {
                // The plans are stored before the caller sees them, so the preferences hold the
                // latest successful answer.
                prefManager.setSubscribedPlan(it)
                success(it.toMutableList())
            },
            {
                // Each failure calls this method again with one retry fewer. With retryCount 2, up
                // to three requests are made, and the error from the third reaches the caller.
                if (retryCount > 0) getSubscribedPlans(page, additionalParams, success, error, retryCount - 1)
                else error(it)
            })
    }

    override fun getCountry(): String = prefManager.getCountryCode()

    /**
     * The kids flag is compared with "YES" ignoring case, so "yes" also gives KID; a missing
     * profile or flag gives NORMAL.
     */
    override fun profileMode(): ProfileMode =
        if (appDatabase.getCurrentProfile()?.kidsMode?.equals("YES", true) == true) ProfileMode.KID
        else ProfileMode.NORMAL

    override fun getProfileList(success: (data: List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        profileApiHandler.getProfileList({
            // Profiles are saved to the database before the caller is told, so readers of the
            // database see the same list.
            appDatabase.saveProfiles(it)
            success(it)
        }, error)?.let { calls += it }
    }

    override fun updateProfile(
        profile: Profile, pin: String, success: (data: Subscriber) -> Unit, error: (ApiError) -> Unit
    ) {
        // On success, the stored subscriber takes the chosen profile's id, name, picture and kids
        // flag, and is written back. The session token from the response is then stored and
        // success is called. If no subscriber is stored, nothing is changed and success is not
        // called.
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
        }, error)?.let { calls += it }
    }

    override suspend fun getEpisode(
        contentId: String, seasonNum: Int, page: Int,
        success: (List<Content>) -> Unit, error: (ApiError) -> Unit, profileType: String?
    ) = contentApiHandler.getSeasonData(contentId, page, { list: ContentList -> success(list.data) }, error)

    override fun fetchAppLanguage(): String = prefManager.appLanguage
}
