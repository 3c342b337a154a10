/*
 * Runs the sign-up and login flows for the register screen: validates form input, sends the
 * sign-up request and reports its outcome to analytics, and logs a user in before loading and
 * saving the subscriber. Login is a chain of steps. The login call stores the session JWT and
 * refreshes tokens. Then fetchSubscriberDetails loads the subscriber, saves it locally and, on an
 * IO coroutine, fetches subscribed plans before the caller's success callback runs. The Call
 * fields hold in-flight requests so cancel() can abort them. Feature flags for captcha, age range
 * and kids mode are read from prefManager.appConfig.
 */
package com.melvebex.vlive.android.ui.register.mvp

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RadioGroup

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.Success
import com.api.model.VerifyUser
import com.api.model.subscriber.Profile
import com.api.model.subscriber.ProfileList
import com.api.model.subscriber.Subscriber
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.CharacterException
import com.melvebex.vlive.android.base.exception.NameException
import com.melvebex.vlive.android.base.exception.PasswordException
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.util.callRefreshAuthSessionTokens
import com.melvebex.vlive.android.util.clearCacheFiles
import com.melvebex.vlive.android.util.findPlanWithHighestBillingDate
import com.melvebex.vlive.android.util.getAge
import com.melvebex.vlive.android.util.getGender
import com.melvebex.vlive.android.util.isUserChanged
import com.melvebex.vlive.android.util.loginType

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call

class SignUpRepository @Inject constructor(
    @AppContext val context: Context,
    private val prefManager: PrefManager,
    private val subscriberApiHandler: SubscriberApiHandler,
    val subscriptionApiHandler: SubscriptionApiHandler,
    val appDatabase: AppDatabase,
    private val profileApiHandler: ProfileApiHandler,
    val firebaseContract: FirebaseContract,
    val firebaseAuthHandler: FirebaseAuthHandler,
    val userAvailability: UserAvailabilityCheck
) : RepositoryImpl<SignUpContract.Presenter>(), SignUpContract.Repository {

    /**
     * Handles of the latest requests started by signUp, login, fetchSubscriberDetails and
     * fetchProfileList; each new request of a kind overwrites its handle, so cancel() reaches only
     * the most recent one.
     */
    private var signUpCall: Call<ApiResponse<Success>>? = null
    private var loginCall: Call<ApiResponse<Success>>? = null
    private var subscriberDetails: Call<ApiResponse<Subscriber>>? = null
    private var fetchProfile: Call<ApiResponse<ProfileList>>? = null

    /**
     * Null handles are skipped, so this can be called before any request has started.
     */
    override fun cancel() {
        signUpCall?.cancel()
        loginCall?.cancel()
        subscriberDetails?.cancel()
        fetchProfile?.cancel()
    }

    /**
     * Saves the fetched profiles, then reorders the same list so the subscriber's current profile
     * comes first, stores that profile's info and returns the reordered list. Example: profiles
     * [A, B, C] with current profileId B are returned as [B, A, C].
     */
    override fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        profileApiHandler.getProfileList({ profileList ->

            if (profileList.size == 1) {
                // With exactly one profile there is nothing to choose, so the stored subscriber is
                // marked logged in at once; the !! requires a subscriber to be stored already,
                // otherwise this throws.
                val subscriber = appDatabase.subscriber
                subscriber?.isLoggedIn = true
                appDatabase.saveSubscriber(subscriber!!)
            }

            appDatabase.saveProfiles(profileList)
            // Move the subscriber's current profile to the top of the list
            (profileList as MutableList<Profile>).apply {
                // The cast requires the handler to return a mutable list. saveProfiles has already
                // run with the original order before this reorder.
                val selectedProfile =
                    firstOrNull { it.profileId == appDatabase.subscriber?.profileId }
                // When no profile matches, selectedProfile is null, remove changes nothing, the
                // order stays as received and updateSubscriberProfileInfo is called with null.
                remove(selectedProfile)
                if (selectedProfile != null) {
                    add(0, selectedProfile)
                }
                appDatabase.updateSubscriberProfileInfo(selectedProfile)
                success(this)
            }

        }, {
            error(it)
        })
    }

    /**
     * Reports failure by throwing an exception that carries a string resource id instead of
     * returning false. A true result therefore means every check passed. Checks run in order
     * (name, password, captcha), and the first failure wins. otp is accepted but not checked.
     */
    override fun validate(
        loginType: LoginType,
        name: String,
        password: String?,
        otp: String?,
        textCharacter: String
    ): Boolean {
        if (name.isEmpty()) throw NameException(R.string.error_invalid_name)

        when (loginType) {
            LoginType.EMAIL_PASSWORD -> {
                // The password must be non-empty and at least password_min_length characters long.
                // For example, with a minimum of 8, a 7-character password raises
                // error_password_length.
                if (password.isNullOrEmpty()) throw PasswordException(R.string.error_invalid_password)
                else if (password.length < context.resources.getInteger(R.integer.password_min_length)) throw PasswordException(
                    R.string.error_password_length
                )
            }

            // Mobile OTP sign-up still requires a password here, under the same rules as email
            // sign-up. Any other login type skips the password checks.
            LoginType.MOBILE_PASSWORD, LoginType.MOBILE_OTP -> {
                if (password.isNullOrEmpty()) throw PasswordException(R.string.error_invalid_password)
                else if (password.length < context.resources.getInteger(R.integer.password_min_length)) throw PasswordException(
                    R.string.error_password_length
                )
            }

            else -> {}
        }
        // Blank captcha text only fails when the app config has signupCaptcha set to true; with no
        // config or the flag off or null, it passes.
        if (textCharacter.isEmpty()) {
            prefManager.appConfig?.let {
                val featureEnable = it.featureEnabled
                val signupCaptcha = featureEnable?.signupCaptcha
                if (signupCaptcha == true) {
                    throw CharacterException(R.string.error_textcharacter)
                }
            }
        }

        return true
    }

    @SuppressLint("NewApi")
    override fun signUp(
        loginType: LoginType,
        name: String,
        emailOrMobile: String,
        password: String?,
        otp: String?,
        dob: Calendar?,
        gender: RadioGroup,
        textCharacter: String,
        referenceId: String?,
        success: () -> Unit,
        error: (ApiError) -> Unit,
        tempMobile: String?
    ) {
        // A failed check throws out of signUp to the caller, so no request is sent and neither
        // callback runs. validate(dob) always returns true.
        if (validate(
                loginType,
                name,
                password,
                otp,
                textCharacter
            ) && validate(dob)
        ) {
            // The single input field becomes either the email or the mobile number, chosen by
            // login type; for any other type both stay null.
            var email: String? = null
            var mobile: String? = null
            if (loginType == LoginType.EMAIL_PASSWORD) {
                email = emailOrMobile
            } else if (loginType == LoginType.MOBILE_PASSWORD || loginType == LoginType.MOBILE_OTP) {
                mobile = emailOrMobile
            }
            val gen = gender.getGender()

            // Empty captcha text: none was asked, so none is sent.
            signUpCall = subscriberApiHandler.signUp(loginType, name, email, mobile,
                password,
                otp,
                gen,
                dob,
                null,
                null, {
                    // On success, the new subscriber id (it.value, or empty if null) is reported
                    // as a login at the current time, then the success event is tracked. The
                    // broadcast subscription runs last, before success() is invoked.
                    AnalyticsProvider.getInstance()?.tracker?.onUserLogin(
                        Subscriber(
                            subscriberId = it.value.orEmpty(),
                            email = email,
                            gender = gen,
                            dob = dob?.time,
                            subscriberName = name
                        ),
                        Date()
                    )
                    // Track the sign-up success event
                    AnalyticsProvider.getInstance()?.tracker
                        ?.signUpEvent(
                            signUpMode = loginType(loginType.name),
                            status = "Success",
                            errorReason = null,
                            email = email,
                            mobileNo = mobile,
                            name = name,
                            city = null,
                            region = null,
                            age = dob?.getAge()?.toString(),
                            gender = gen,
                            code = null
                        )
                    firebaseContract.subscribeDeviceDeviceOSBroadcast()
                    success()
                }, {
                    // Failures are tracked with the API's reason and code, with age left out,
                    // before the error is passed on.
                    AnalyticsProvider.getInstance()?.tracker
                        ?.signUpEvent(
                            signUpMode = loginType(loginType.name),
                            status = "Failed",
                            errorReason = it.reason,
                            email = email,
                            mobileNo = mobile,
                            name = name,
                            city = null,
                            region = null,
                            age = null,
                            gender = gen,
                            code = it.code.toString()
                        )
                    error(it)
                }, textCharacter.ifEmpty { null }, referenceId, tempMobile
            )
        }

    }

    @SuppressLint("NewApi")
    private fun getAge(birthDate: Calendar): Int {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)
        val nowDayOfYear = now.get(Calendar.DAY_OF_YEAR)
        val thenDayOfYear = birthDate.get(Calendar.DAY_OF_YEAR)
        val nowMonth = now.get(Calendar.MONTH)
        val thenMonth = birthDate.get(Calendar.MONTH)
        val nowDay = now.get(Calendar.DAY_OF_MONTH)
        val thenDay = birthDate.get(Calendar.DAY_OF_MONTH)
        return if ((thenDayOfYear - nowDayOfYear > 3 && thenMonth <= nowMonth) || thenMonth > nowMonth) {
            year - 1
        } else if (thenMonth == nowMonth && thenDay > nowDay) {
            year - 1
        } else {
            year
        }
    }

    /**
     * Unlike getProfileList, this keeps the server order and stores its call for cancel(). It also
     * treats an empty list as an error via ApiError.noData() without saving anything. The
     * single-profile login marking runs before the empty check.
     */
    override fun fetchProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        fetchProfile = profileApiHandler.getProfileList({ profileList ->
            if (profileList.size == 1) {
                val subscriber = appDatabase.subscriber
                subscriber?.isLoggedIn = true
                appDatabase.saveSubscriber(subscriber!!)
            }
            if (profileList.isEmpty()) {
                error(ApiError.noData())
            } else {
                appDatabase.saveProfiles(profileList)
                success(profileList)
            }
        }, error)
    }

    /**
     * The return inside let exits fetchAgeRange itself. When the config, featureEnabled or
     * ageRange is null, the result is false.
     */
    override fun fetchAgeRange(): Boolean {
        prefManager.appConfig?.let {
            it.featureEnabled?.ageRange?.let { ageValue ->
                return ageValue
            }
        }
       return false
    }

    override fun termsConditionsUrl() = prefManager.termsUrl

    override fun privacyPolicyUrl() = prefManager.privacyPolicyUrl

    /**
     * The loginType is not sent with the request; it is only passed on to fetchSubscriberDetails
     * so it can be stored on the subscriber.
     */
    override fun login(
        loginType: LoginType,
        email: String?,
        password: String?,
        mobileNo: String?,
        otp: String?,
        success: () -> Unit,
        error: (ApiError) -> Unit
    ) {
        // On success, cached files are cleared before the new session JWT (it.value) is stored and
        // callRefreshAuthSessionTokens runs with the stored expiries. The caller's success only
        // fires after the subscriber fetch that follows.
        loginCall = subscriberApiHandler.login(email,
            password,
            mobileNo,
            otp,
            success = {
                clearCacheFiles(context)
                prefManager.sessionJWT = it.value
                callRefreshAuthSessionTokens(context,prefManager.sessionExpiry,prefManager.authExpiry)
                fetchSubscriberDetails(loginType, password, success, error)
            }, error = {
                error(it)
            }
        )
    }

    private fun fetchSubscriberDetails(
        loginType: LoginType,
        password: String?,
        success: () -> Unit,
        error: (ApiError) -> Unit
    ) {
        // Before the subscriber is saved, the returned record is given this login's type and
        // password and marked logged in, so the saved record reflects the current login.
        subscriberDetails = subscriberApiHandler.getSubscriber ({ subscriber ->
            AnalyticsProvider.getInstance()?.tracker?.onUserLogin(subscriber)
            subscriber.apply {
                this.loginType = loginType
                this.password = password
                this.isLoggedIn = true
            }
            firebaseContract.subscribeTopic(subscriber.subscriberId)
            appDatabase.saveSubscriber(subscriber)
            // Stored notifications for this subscriber id are deleted after the subscriber is
            // saved.
            appDatabase.deleteSubscriberNotification(subscriber.subscriberId)
            firebaseAuthHandler.signIn()
            isUserChanged(context, subscriber.subscriberId)
            // The plan lookup runs on a new IO coroutine, so success() is called from that
            // request's callback after pushProfile. A plan error still calls success(), pushing
            // the profile without a plan.
            CoroutineScope(Dispatchers.IO).launch {
                subscriptionApiHandler.getSubscribedPlans(
                    params = null,
                    success = { planList ->
                        val plan = planList.findPlanWithHighestBillingDate()
                        AnalyticsProvider.getInstance()?.tracker?.pushProfile(subscriber, userAvailability.getAcquisitionType(), plan)
                        success()
                    },
                    apiError = {
                        AnalyticsProvider.getInstance()?.tracker?.pushProfile(subscriber, userAvailability.getAcquisitionType())
                        success()
                    }
                )
            }
        }, {
            error(it)
        })
    }

    /**
     * Defaults to true when the config or the kidsMode flag is missing, which is the opposite of
     * fetchAgeRange's false default.
     */
    override fun isKidsModeEnable(): Boolean {
        prefManager.appConfig?.let {
            it.featureEnabled?.kidsMode?.let { kidsMode ->
                return kidsMode
            }
        }
        return true
    }

    override suspend fun getCaptcha(
        success: (Captcha) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // Passes both callbacks straight to the handler; nothing is stored or cached here.
        subscriberApiHandler.getCaptcha(success,error)
    }

    override suspend fun verifyUser(
        email: String?,
        mobileNo: String?,
        success: suspend (VerifyUser) -> Unit,
        error: suspend (ApiError) -> Unit,
    ) {
        subscriberApiHandler.verifyUser(email, mobileNo, success, error)
    }

    /**
     * Accepts any date of birth, including null, so the dob check in signUp always passes.
     */
    override fun validate(dob: Calendar?): Boolean = true

    /**
     * True only when the flag is explicitly true; a null config or flag counts as not required,
     * matching the captcha rule in validate.
     */
    override fun isCaptchaRequired() = prefManager.appConfig?.featureEnabled?.signupCaptcha == true
}
