/*
 * Serves as the data layer for the main screen's presenter, combining the local database, stored
 * preferences and a set of API handlers. Getters read directly from the database or the stored app
 * config. Network operations are passed to the handlers with the caller's callbacks, and some
 * callbacks are wrapped so that local state is updated before the caller hears back. Switching
 * profiles and logging out rewrite the stored subscriber, the session token and the push topic
 * subscriptions. The logout and profile-switch calls are kept so that cancel() can stop them, and
 * subscribed plans are compared with the stored list so that plan topics stay in step.
 */
package com.melvebex.vlive.android.ui.main.mvp

import android.content.Context

import androidx.lifecycle.LiveData

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.AvailabilityData
import com.api.model.Stream
import com.api.model.Success
import com.api.model.config.Menu
import com.api.model.config.Screen
import com.api.model.content.Content
import com.api.model.deckingconfig.Screens
import com.api.model.notification.Notification
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.DrmApiHandler
import com.api.request.handler.PlanApiHandler
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SessionApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.util.clearCacheFiles
import com.melvebex.vlive.android.util.deckingMenu
import com.melvebex.vlive.android.util.ProfileMode

import javax.inject.Inject

import org.melvebex.social.FacebookLoginContract
import org.melvebex.social.GoogleSignInContract

import retrofit2.Call

/**
 * Repository class will communicate with local and remote data caching
 *
 */
class MainRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val subscriberApiHandler: SubscriberApiHandler,
    private val prefManager: PrefManager,
    private val firebaseContract: FirebaseContract,
    private val availabilityApiHandler: AvailabilityApiHandler,
    private val contentApiHandler: ContentApiHandler,
    private val subscriptionApiHandler: SubscriptionApiHandler,
    private val profileApiHandler: ProfileApiHandler,
    private val drmApiHandler: DrmApiHandler,
    @AppContext private val mContext: Context,
    private val userAvailabilityCheck: UserAvailabilityCheck,
    private val planApiHandler: PlanApiHandler,
    private val sessionApiHandler: SessionApiHandler
) : RepositoryImpl<MainContract.Presenter>(),
    MainContract.Repository {

    /**
     * Holds only the most recent logout call, replaced on each logout(), so cancel() can abort the
     * request that is still pending.
     */
    private var logoutCall: Call<ApiResponse<Success>>? = null
    /**
     * Holds the most recent profile-switch call from updateProfile() so cancel() can abort it.
     */
    private var updateProfileCall: Call<ApiResponse<Success>>? = null

    /**
     * Stops whichever stored calls exist; a null field, meaning no call has been made yet, is
     * skipped.
     */
    override fun cancel() {
        logoutCall?.cancel()
        updateProfileCall?.cancel()
    }

    override fun profileMode(): ProfileMode {
        // The comparison ignores case, so "yes" and "Yes" both give KID; a missing profile or a
        // null kidsMode gives NORMAL.
        return if (appDatabase.getCurrentProfile()?.kidsMode?.equals("YES", true) == true) ProfileMode.KID else ProfileMode.NORMAL
    }

    override fun getSubscriber(): Subscriber? {
        return appDatabase.subscriber
    }

    override fun getDrmLicenseUrl(): String {
        // The suffix is appended with no separator, so any slash before it must already be part of
        // the stored base URL.
        return "${prefManager.drmLicenseUrl()}noorplay"
    }

    override fun fetchDrmToken(
        mediaId: String?,
        packageId: String?,
        drmScheme: String?,
        availabilityId: String?,
        success: (String) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // Forwards the caller's arguments with a fixed "NO" in the fifth position; the token or
        // the error reaches the caller only through the callbacks.
        drmApiHandler.fetchDrmTokenAsync(
            mediaId, packageId, drmScheme, availabilityId, "NO", success, error
        )
    }

    override suspend fun getContentStream(
        contentId: String,
        availabilityId: String,
        packageId: String?,
        success: (Stream) -> Unit,
        error: (ApiError) -> Unit
    ) {
        contentApiHandler.getContentStream(contentId, availabilityId, packageId, success, error)
    }

    override fun getSubscriberLiveData(): LiveData<Subscriber?> {
        return appDatabase.subscriberLiveData
    }

    /**
     * Passes the database's observable profile count to the callback straight away, so the
     * callback runs synchronously.
     */
    override fun fetchProfileList(success: (LiveData<Int>?) -> Unit) {
        success.invoke(appDatabase.profileCount)
    }

    override fun updateProfile(
        profile: Profile,
        pin: String?,
        success: (Subscriber) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // The stored call lets cancel() abort the switch; if it is cancelled, none of the local
        // updates below take place.
        updateProfileCall =
            profileApiHandler.switchProfile(profile, pin, { response ->
                clearCacheFiles(mContext)
                // Copies the chosen profile onto the stored subscriber and saves it, then stores
                // the new session JWT from response.value. Success is reported only when a stored
                // subscriber exists; age is kept as text.
                appDatabase.subscriber?.let {
                    it.profileId = profile.profileId
                    it.profileName = profile.profileName
                    it.picture = profile.picture
                    it.kidsMode = profile.kidsMode
                    it.gender = profile.gender
                    it.dob = profile.dob
                    it.age = profile.age.toString()
                    it.created = profile.created
                    appDatabase.updateSubscriber(it)
                    prefManager.setSessionJWT(response?.value)
                    success(it)
                }
                // Both branches first drop the subscriber topic and the device/OS broadcast. Only
                // a profile that is not a kids profile subscribes to them again, so a kids profile
                // ends up with neither.
                if (profile.kidsMode?.equals("YES", true) == true) {
                    firebaseContract.unsubscribeTopic(appDatabase.subscriber?.subscriberId)
                    firebaseContract.unSubscribeDeviceDeviceOSBroadcast()
                } else {
                    firebaseContract.unsubscribeTopic(appDatabase.subscriber?.subscriberId)
                    firebaseContract.unSubscribeDeviceDeviceOSBroadcast()
                    firebaseContract.subscribeTopic(appDatabase.subscriber?.subscriberId)
                    firebaseContract.subscribeDeviceDeviceOSBroadcast()
                }
            }, error)
    }

    override fun fetchMenu(): List<Menu>? {
        // A null config or a null flag counts as false and falls back to the plain menu list,
        // which keeps only entries whose isMenuEnabled is exactly true.
        return if (prefManager.getAppConfig()?.featureEnabled?.isDeckingConfigEnabled == true) {
            prefManager.getDeckingAppConfig()?.screens?.let { it.deckingMenu() }
        } else {
            prefManager.getAppConfig()?.menu?.filter { it.isMenuEnabled == true }
        }
    }

    override fun fetchTopMenu(): List<Menu>? {
        return if (prefManager.getAppConfig()?.featureEnabled?.isDeckingConfigEnabled == true) {
            // Same as fetchMenu(), except that the decking screens are turned into menus with the
            // true argument to deckingMenu.
            prefManager.getDeckingAppConfig()?.screens?.let { it.deckingMenu(true) }
        } else {
            prefManager.getAppConfig()?.menu?.filter { it.isMenuEnabled == true }
        }
    }

    override fun fetchScreens(): List<Screen>? {
        return prefManager.getAppConfig()?.screens
    }

    override fun fetchDeckingScreens(): List<Screens>? {
        return prefManager.getDeckingAppConfig()?.screens
    }

    override fun isDeckingConfigEnabled(): Boolean? {
        return prefManager.getAppConfig()?.featureEnabled?.isDeckingConfigEnabled
    }

    override fun getBaseURL(): String {
        // Used whenever the app config or its provider base URL is missing.
        return prefManager.getAppConfig()?.providerDetails?.baseURL
            ?: "https://app-ui.example/"
    }

    override fun getProfileList(): List<Profile> {
        return appDatabase.getProfileList()
    }

    override fun isLoginUser(): Boolean {
        return appDatabase.isLoggedIn()
    }

    /**
     * On both outcomes the local session is torn down in the same way: social sign-ins are ended
     * if a token is present, the subscriber is deleted, the JWT is cleared and the availability
     * cache is cleared. The caller then receives Success with an empty message.
     */
    override fun logout(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        logoutCall = subscriberApiHandler.logout(
            success = {
                appDatabase.subscriber?.facebookToken
                    ?.apply {
                        if (isNotNull(this)) FacebookLoginContract().logout()
                    }
                appDatabase.subscriber?.googleToken
                    ?.apply {
                        if (isNotNull(this)) GoogleSignInContract(mContext).signOut()
                    }
                appDatabase.deleteSubscriber()
                prefManager.setSessionJWT(null)
                userAvailabilityCheck.clear()
                firebaseContract.unsubscribeTopic(it)
                success(Success(""))
            },
            error = {
                firebaseContract.unsubscribeTopic(appDatabase.getSubscriberId())
                appDatabase.subscriber?.facebookToken
                    ?.apply {
                        if (isNotNull(this)) FacebookLoginContract().logout()
                    }
                appDatabase.subscriber?.googleToken
                    ?.apply {
                        if (isNotNull(this)) GoogleSignInContract(mContext).signOut()
                    }
                appDatabase.deleteSubscriber()
                prefManager.setSessionJWT(null)
                userAvailabilityCheck.clear()
                success(Success(""))
            })
    }

    override fun getCountry(): String? {
        return prefManager.getCountryCode()
    }

    override fun getNotificationList(list: (LiveData<List<Notification>>) -> Unit) {
        list.invoke(appDatabase.getNotification())
    }

    override fun isKidsMode(): Boolean {
        return appDatabase.getCurrentProfile()?.kidsMode?.equals("YES", true) == true
    }

    override suspend fun getAvailabilityList(
        availabilityData: AvailabilityData?,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
        // Wraps the nullable callbacks so that a missing one becomes a no-op; the handler always
        // receives non-null lambdas.
        return availabilityApiHandler.getAvailabilityList(availabilityData, { success?.invoke() }, { error?.invoke() })
    }

    override suspend fun getSubscribedPlans(
        page: Int, additionalParams: Map<String, String>?, success: (() -> Unit)?, error: (() -> Unit)?,
    ) {
        // The page size comes from the app config and is null when no config is stored.
        subscriptionApiHandler.getSubscribedPlans(
                page, prefManager.getAppConfig()?.defaultPageSize,
                additionalParams,
                {
                    // Before the caller's success callback runs, the fetched plans are compared
                    // with the stored plans to update the plan push topics.
                    notificationSubscription(it)
                    success?.invoke()
                },
                { error?.invoke() })
    }

    override suspend fun getContentDetails(
        contentId: String, additionalParams: Map<String, String>?,
        success: (Content) -> Unit, error: (ApiError) -> Unit,
    ) {
        contentApiHandler.getContentDetails(contentId, additionalParams, success, error)
    }

    override fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        // When the account has exactly one profile, the stored subscriber is marked as logged in
        // and saved again.
        profileApiHandler.getProfileList({
            if (it.size == 1) {
                val subscriber = appDatabase.subscriber
                subscriber?.isLoggedIn = true
                appDatabase.saveSubscriber(subscriber!!)
            }
            // The profiles are saved in the order the server sent them, before the current profile
            // is moved to the front.
            appDatabase.saveProfiles(it)
            // The current profile is moved to the front of the list
            val result = it.firstOrNull { profile ->
                profile.profileId == appDatabase.subscriber?.profileId
            }
            // The matching profile is moved to index 0. For example, [A, B, C] with B as the
            // current profile becomes [B, A, C]. With no match, the list keeps its order.
            result?.let { it1 ->
                (it as MutableList).remove(it1)
                it.add(0, it1)
            }
            // Receives null when none of the profiles matches the subscriber's profileId.
            appDatabase.updateSubscriberProfileInfo(result)
            success(it)
        }, error)
    }

    override fun getAge(): Int {
        return prefManager.getAge()
    }

    override fun hasMultiProfilesEnable(): Boolean {
        // Multiple profiles count as enabled unless the config explicitly turns them off; a
        // missing config or flag gives true.
        return prefManager.getAppConfig()?.featureEnabled?.hasMultiProfiles ?: true
    }

    private suspend fun fetchPurchaseList(
        isSubscriptionFound: Boolean,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {

        // When fetching the purchase list fails, success is still reported if isSubscriptionFound
        // is true; otherwise the error callback runs.
        availabilityApiHandler.getPurchaseList(success = {
            success?.invoke()
        }, apiError = {
            if (isSubscriptionFound) success?.invoke() else error?.invoke()
        })

    }

    /**
     * Subscribes to the topics of newly subscribed plans and unsubscribes from the
     * topics of plans that are no longer subscribed, then stores the new list.
     */
    private fun notificationSubscription(list: List<Plan>?) {
        // Plans are matched by planid. A match whose planid is null or empty counts as no match.
        val oldList = prefManager.getSubscribedPlan()
        list?.apply {
            // Plans new to the list gain a topic. For example, stored [p1, p2] and fetched [p2,
            // p3] subscribe p3 only.
            forEach { plan ->
                val firstOrNull = oldList?.firstOrNull { it?.planid == plan?.planid }?.planid
                if (firstOrNull.isNullOrEmpty()) plan?.planid?.let {
                    firebaseContract.subscribePlanTopic(
                        it
                    )
                }
            }
        }
        // Stored plans no longer in the fetched list lose their topic; in the example above, only
        // p1 is unsubscribed. A null fetched list unsubscribes every stored plan.
        oldList?.forEach { plan ->
            val firstOrNull = list?.firstOrNull { it?.planid == plan?.planid }?.planid
            if (firstOrNull.isNullOrEmpty()) plan?.planid?.let {
                firebaseContract.unsubscribePlanTopic(
                    it
                )
            }
        }
        // Overwrites the stored plans with the fetched list, null included, so the next comparison
        // starts from this result.
        prefManager.setSubscribedPlan(list)
    }

    override suspend fun getAllPlans(
        map: Map<String, String?>?, planList: ArrayList<String>?,
        success: suspend (List<Plan>?) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        // Only the first entry of planList is sent; a null planList sends null, and the map
        // argument is not passed on.
        planApiHandler.getPlanDetail(
            planList?.first(),
            success,
            apiError
        )
    }

    override suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // Forwards to the content handler unchanged; the result comes back only through the
        // callbacks.
        contentApiHandler.authorizeStream(success, error)
    }


}
