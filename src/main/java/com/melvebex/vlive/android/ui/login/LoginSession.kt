package com.melvebex.vlive.android.ui.login

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.Success
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.util.callRefreshAuthSessionTokens
import com.melvebex.vlive.android.util.clearCacheFiles
import com.melvebex.vlive.android.util.findPlanWithHighestBillingDate
import com.melvebex.vlive.android.util.isUserChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the login repositories share once the server answered a login: a captcha challenge goes
 * to captcha; a session is kept, the subscriber fetched, stored (with how they logged in) and
 * registered with push and Firebase, and the trackers told (with the subscriber's plan when the
 * subscription handler is given), then success.
 */
class LoginSession(
    private val context: Context,
    private val prefManager: PrefManager,
    private val subscriberApiHandler: SubscriberApiHandler,
    private val profileApiHandler: ProfileApiHandler,
    private val subscriptionApiHandler: SubscriptionApiHandler?,
    private val appDatabase: AppDatabase,
    private val firebaseContract: FirebaseContract,
    private val firebaseAuthHandler: FirebaseAuthHandler,
    private val userAvailability: UserAvailabilityCheck?
) {

    fun onLogin(
        response: Success,
        loginType: LoginType,
        success: () -> Unit,
        error: (ApiError) -> Unit,
        captcha: (Captcha) -> Unit,
        update: Subscriber.() -> Unit = {}
    ) {
        response.captcha?.let { return captcha(it) }
        clearCacheFiles(context)
        callRefreshAuthSessionTokens(context, prefManager.sessionExpiry, prefManager.authExpiry)
        subscriberApiHandler.getSubscriber({ subscriber ->
            AnalyticsProvider.getInstance()?.tracker?.onUserLogin(subscriber)
            subscriber.apply {
                this.loginType = loginType
                this.isLoggedIn = true
                update()
            }
            firebaseContract.subscribeTopic(subscriber.subscriberId)
            appDatabase.saveSubscriber(subscriber)
            appDatabase.deleteSubscriberNotification(subscriber.subscriberId)
            firebaseAuthHandler.signIn()
            isUserChanged(context, subscriber.subscriberId)
            // Without the subscription handler (the sign-in sheet) the trackers get no plan.
            if (subscriptionApiHandler == null || userAvailability == null) return@getSubscriber success()
            CoroutineScope(Dispatchers.IO).launch {
                subscriptionApiHandler.getSubscribedPlans(params = null, success = { planList ->
                    AnalyticsProvider.getInstance()?.tracker?.pushProfile(subscriber,
                        userAvailability.getAcquisitionType(), planList.findPlanWithHighestBillingDate())
                    success()
                }, apiError = {
                    AnalyticsProvider.getInstance()?.tracker?.pushProfile(subscriber, userAvailability.getAcquisitionType())
                    success()
                })
            }
        }, error)
    }

    /**
     * Logs in with a Google or Facebook token; with socialSignup the account is first created from
     * it (and email), then logged in. The captcha answer goes with the first request only.
     */
    fun socialLogin(
        loginType: LoginType,
        email: String?,
        googleToken: String?,
        facebookToken: String?,
        success: () -> Unit,
        error: (ApiError) -> Unit,
        captcha: (Captcha) -> Unit,
        textCharacter: String?,
        referenceId: String?,
        socialSignup: Boolean
    ) {
        val login = { text: String?, reference: String? ->
            subscriberApiHandler.login(email = email, googleToken = googleToken, facebookToken = facebookToken, success = {
                onLogin(it, loginType, success, error, captcha) {
                    this.googleToken = googleToken
                    this.facebookToken = facebookToken
                }
            }, error = error, textCharacter = text, referenceId = reference)
        }
        if (socialSignup) {
            subscriberApiHandler.signUp(loginType, email = email, googleToken = googleToken, facebookToken = facebookToken,
                success = { login(null, null) }, error = error, textCharacter = textCharacter, referenceId = referenceId)
        } else {
            login(textCharacter, referenceId)
        }
    }

    /** The subscriber's profiles, kept in the database; a single profile logs the subscriber in. */
    fun fetchProfileList(success: suspend (List<Profile>) -> Unit, error: suspend (ApiError) -> Unit) =
        profileApiHandler.getProfileList({ profileList ->
            if (profileList.size == 1) {
                appDatabase.subscriber?.let {
                    it.isLoggedIn = true
                    appDatabase.saveSubscriber(it)
                }
            }
            if (profileList.isNotEmpty()) appDatabase.saveProfiles(profileList)
            CoroutineScope(Dispatchers.Main).launch {
                if (profileList.isEmpty()) error(ApiError.noData()) else success(profileList)
            }
        }, { CoroutineScope(Dispatchers.Main).launch { error(it) } })
}
