/*
 * Backs the settings screen with simple reads and writes of preferences, app-config feature flags
 * and the stored subscriber, plus API calls whose results come back through success and error
 * callbacks. Calls that change the account, such as switching profile or confirming a new e-mail
 * or mobile, first write the returned data into the stored subscriber and then call success, so
 * readers of the database see the change. Most feature checks read the app config on every call
 * and count a missing config or flag as off; multi-profiles counts it as on. The profile list goes
 * through the top-level getProfilesCurrentFirst, which puts the current profile at the front.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import android.content.Context
import androidx.lifecycle.LiveData
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.Country
import com.api.model.LookUpType
import com.api.model.Success
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.plan.Plan
import com.api.model.plan.PlanStatus
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.model.subscriber.UpdateSubscriber
import com.api.request.handler.AvailabilityApiHandler
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseContract
import javax.inject.Inject

/**
 * Settings data: the stored subscriber and preferences, profiles through ProfileApiHandler,
 * account and OTP calls through SubscriberApiHandler, plans through SubscriptionApiHandler.
 */
class SettingRepository @Inject constructor(
    @AppContext private val context: Context,
    private val appDatabase: AppDatabase,
    private val availabilityApiHandler: AvailabilityApiHandler,
    private val contentApiHandler: ContentApiHandler,
    private val firebaseContract: FirebaseContract,
    private val prefManager: PrefManager,
    private val profileApiHandler: ProfileApiHandler,
    private val subscriberApiHandler: SubscriberApiHandler,
    private val subscriptionApiHandler: SubscriptionApiHandler
) : RepositoryImpl<SettingContract.Presenter>(), SettingContract.Repository {

    override fun isLoggedIn(): Boolean = appDatabase.isLoggedIn()

    override fun getDownLoadQuality(): Int = prefManager.getDownloadVideoQuality()

    override fun getAppLanguage(): String = prefManager.getAppLanguage()

    /**
     * True only when the config exists and its ageRange flag is true. A missing config or an unset
     * flag counts as off.
     */
    override fun fetchAgeRange(): Boolean = prefManager.getAppConfig()?.featureEnabled?.ageRange == true

    override fun currentTheme(): Int = prefManager.getTheme()

    override fun updateCurrentTheme(theme: Int) = prefManager.setTheme(theme)

    override fun getWifiStatus(): Boolean = prefManager.getWifiStatus()

    override fun updateWifiStatus(status: Boolean) = prefManager.updateWifiStatus(status)

    override fun getSubscriber(): Subscriber? = appDatabase.getSubscriber()

    /**
     * Falls back to 3 when there is no app config or the config has no minDeviceVisible value.
     */
    override fun getMinDeviceCountVisible(): Int = prefManager.getAppConfig()?.minDeviceVisible ?: 3

    /**
     * Delegates to getProfilesCurrentFirst below, so the list handed to success has the current
     * profile at index 0.
     */
    override fun getProfile(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) =
        getProfilesCurrentFirst(profileApiHandler, appDatabase, success, error)

    /**
     * Switches the profile on the server, then copies the chosen profile's fields into the stored
     * subscriber so the rest of the app reads the new profile.
     */
    override fun switchProfile(
        profile: Profile,
        pin: String,
        success: (Subscriber) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // An empty pin is sent as null, so a profile without a pin gets no pin value rather than
        // an empty string.
        profileApiHandler.switchProfile(profile, pin.ifEmpty { null }, { response ->
            appDatabase.getSubscriber()?.let {
                it.profileId = profile.profileId
                it.profileName = profile.profileName
                it.picture = profile.picture
                it.kidsMode = profile.kidsMode
                it.gender = profile.gender
                it.dob = profile.dob
                it.age = profile.age.toString()
                it.created = profile.created
                // The subscriber is written back before the session token is replaced and before
                // success runs, so success's caller sees both changes already in place.
                appDatabase.updateSubscriber(it)
                // The switch response carries the new session token. A null response passes null
                // to setSessionJWT.
                prefManager.setSessionJWT(response?.value)
                success(it)
            }
        }, error)
    }

    override fun hasMyPlansEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.hasMyPlans == true

    override fun hasMyPurchasesEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.hasMyPurchases == true

    override fun hasMyBillsEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.hasMyBills == true

    /**
     * Unlike the other feature flags, this one defaults to true: with no config or an unset flag,
     * multiple profiles are shown, and only an explicit false turns them off.
     */
    override fun hasMultiProfilesEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.hasMultiProfiles ?: true

    override fun hasMyDevicesEnable(): Boolean = prefManager.getAppConfig()?.featureEnabled?.hasMyDevices == true

    /** The master profile is the one whose id is the subscriber id. */
    override fun isMasterProfile(): String = appDatabase.getSubscriberId().orEmpty()

    /**
     * Empty string when no subscriber is stored or its setpassword is null.
     */
    override fun setPassword(): String = appDatabase.getSubscriber()?.setpassword.orEmpty()

    /**
     * The cast is unchecked: it holds only as long as the database's live data emits Subscriber
     * objects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSubscriberLiveData(): LiveData<Subscriber> =
        appDatabase.subscriberLiveData as LiveData<Subscriber>

    override suspend fun changePin(
        otp: String,
        pin: String,
        success: suspend (Success) -> Unit,
        error: suspend (ApiError) -> Unit
    ) = profileApiHandler.changePin(otp, pin, success, error)

    override suspend fun subscribePlan(
        planId: String,
        success: suspend (Success) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // Only the plan id is sent; coupon, bill and availability are null. The Subscription
        // result is reduced to a Success holding its plan id, which is empty when the server
        // returns none.
        subscriptionApiHandler.createSubscription(TransactionPurpose.SUBSCRIPTION, planId, null, null, null,
            { success(Success(it.planid.orEmpty())) }, error)
    }

    /**
     * Reactivation and cancellation below make the same update call and differ only in the status
     * name they send.
     */
    override suspend fun reActive(
        plan: Plan,
        success: suspend (Success) -> Unit,
        error: suspend (ApiError) -> Unit
    ) = subscriptionApiHandler.updateSubscription(plan.planid, PlanStatus.ACTIVE.name, success, error)

    override suspend fun cancelPlan(
        plan: Plan,
        success: suspend (Success) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) = subscriptionApiHandler.updateSubscription(plan.planid, PlanStatus.CANCELLED.name, success, apiError)

    /**
     * The page size comes from the config's defaultPageSize. Without a config, it is sent as null.
     */
    override suspend fun getSubscribedPlans(
        page: Int,
        additionalParams: MutableMap<String, String>,
        success: suspend (List<Plan>) -> Unit,
        error: suspend (ApiError) -> Unit
    ) = subscriptionApiHandler.getSubscribedPlans(page, prefManager.getAppConfig()?.defaultPageSize,
        additionalParams, success, error)

    /**
     * On confirmation the stored subscriber is updated: EMAIL writes the email field and any other
     * lookup type writes mobileNo. Success runs whether or not a subscriber was stored.
     */
    override suspend fun verifyOtp(
        lookUpType: LookUpType,
        emailMobile: String,
        otp: String,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ) = subscriberApiHandler.confirmEmailMobile(lookUpType, emailMobile, otp, {
        // The confirmed contact becomes the stored subscriber's own.
        appDatabase.getSubscriber()?.let { subscriber ->
            if (lookUpType == LookUpType.EMAIL) subscriber.email = emailMobile else subscriber.mobileNo = emailMobile
            appDatabase.updateSubscriber(subscriber)
        }
        success(it)
    }, error)

    override suspend fun deleteAccount(success: (Success) -> Unit, error: (ApiError) -> Unit) =
        subscriberApiHandler.deleteSubscriberAccount(success, error)

    override suspend fun verifyOtpDeleteAccount(
        otp: String,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ) = subscriberApiHandler.verifyOtpDeleteAccount(otp, success, error)

    override suspend fun resetPin(
        profileId: String,
        success: suspend (Success) -> Unit,
        error: suspend (ApiError) -> Unit
    ) = profileApiHandler.resetPin(profileId, success, error)

    override fun deleteProfile(profileId: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        profileApiHandler.deleteProfile(profileId, success, error)
    }

    override suspend fun preCheckSubscription(
        transPurpose: TransactionPurpose,
        planId: String,
        couponId: String?,
        billId: String?,
        success: suspend (Subscription) -> Unit,
        error: suspend (ApiError) -> Unit
    ) = subscriptionApiHandler.preCheckSubscription(transPurpose, planId, couponId, billId, success, error)

    override suspend fun createSubscription(
        transPurpose: TransactionPurpose,
        planId: String,
        couponId: String?,
        billId: String?,
        availabilityId: String?,
        success: suspend (Subscription) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) = subscriptionApiHandler.createSubscription(transPurpose, planId, couponId, billId, availabilityId, success, apiError)

    /** No backend call starts a trial without a plan; the settings screen has no try-now action. */
    override suspend fun tryNow(success: suspend (Success) -> Unit, apiError: suspend (ApiError) -> Unit) {
        apiError(ApiError.error(message = "No plan to try"))
    }

    /**
     * Makes exactly the same handler call as createSubscription above. Only the transPurpose that
     * the caller passes tells a renewal apart.
     */
    override suspend fun renewSubscription(
        transPurpose: TransactionPurpose,
        planId: String,
        couponId: String?,
        billId: String?,
        availabilityId: String?,
        success: suspend (Subscription) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) = subscriptionApiHandler.createSubscription(transPurpose, planId, couponId, billId, availabilityId, success, apiError)

    /**
     * The master profile's new e-mail or mobile goes through a profile update; the backend answers
     * with an OTP request (6220) that the view turns into the OTP dialog.
     */
    override fun updateEmailMobile(
        lookUpType: LookUpType,
        emailMobile: String,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // Without a stored subscriber id, the method returns at once and neither callback runs.
        val profileId = appDatabase.getSubscriberId() ?: return
        // Only the changed field is put in the body: EMAIL fills email, and every other lookup
        // type fills mobileno.
        val body = if (lookUpType == LookUpType.EMAIL) UpdateSubscriber(email = emailMobile)
        else UpdateSubscriber(mobileno = emailMobile)
        profileApiHandler.updateProfile(profileId, body, success, error)
    }

    override suspend fun fetchCountry(
        success: suspend (countries: List<Country>) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) = subscriberApiHandler.fetchCountry(success, apiError)

    override fun cancel() {
    }
}

/**
 * The subscriber's profiles with the current one first: the screens read it as list[0]. Nothing is
 * stored: a store publishes the subscriber, whose observer asks for the profiles again.
 */
internal fun getProfilesCurrentFirst(
    profileApiHandler: ProfileApiHandler,
    appDatabase: AppDatabase,
    success: (List<Profile>) -> Unit,
    error: (ApiError) -> Unit
) {
    // Example: profiles [A, B, C] with stored profileId B give [B, A, C]. With no stored
    // subscriber or no matching id, the server order is kept.
    profileApiHandler.getProfileList({ profiles ->
        val current = profiles.firstOrNull { it.profileId == appDatabase.getSubscriber()?.profileId }
        val list = profiles.toMutableList()
        current?.let {
            // Removing before inserting keeps the list the same size, with no duplicate of the
            // current profile.
            list.remove(it)
            list.add(0, it)
        }
        success(list)
    }, error)
}
