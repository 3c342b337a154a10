/*
 * Backs the lookup step's presenter with network calls and stored settings. Most methods forward
 * straight to SubscriberApiHandler or PrefManager. Profile fetching and all three social logins go
 * through one LoginSession built from the same dependencies. The Facebook logins build a new
 * FacebookLoginContract on each call to obtain the auth key, and every social login passes the
 * optional captcha characters and reference id on together with the socialSignup flag.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.Captcha
import com.api.model.Country
import com.api.model.LoginType
import com.api.model.LookUpType
import com.api.model.Success
import com.api.model.VerifyUser
import com.api.model.config.Config
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.ui.login.LoginSession
import javax.inject.Inject
import org.melvebex.social.FacebookLoginContract

class LoginLookUpRepository @Inject constructor(
    private val subscriberApiHandler: SubscriberApiHandler,
    private val profileApiHandler: ProfileApiHandler,
    subscriptionApiHandler: SubscriptionApiHandler,
    private val appDatabase: AppDatabase,
    private val prefManager: PrefManager,
    firebaseContract: FirebaseContract,
    userAvailability: UserAvailabilityCheck,
    firebaseAuthHandler: FirebaseAuthHandler,
    @AppContext private val context: Context
) : RepositoryImpl<LoginLookUpContract.Presenter>(), LoginLookUpContract.Repository {

    /**
     * Created once per repository and shared by fetchProfileList and the social logins.
     */
    private val session = LoginSession(context, prefManager, subscriberApiHandler, profileApiHandler, subscriptionApiHandler,
        appDatabase, firebaseContract, firebaseAuthHandler, userAvailability)

    /**
     * No call is kept here, so there is nothing to cancel.
     */
    override fun cancel() {}

    override suspend fun getCaptcha(success: (Captcha) -> Unit, error: (ApiError) -> Unit) =
        subscriberApiHandler.getCaptcha(success, error)

    override suspend fun verifyUser(email: String?, mobileNo: String?, success: suspend (VerifyUser) -> Unit,
                                    error: suspend (ApiError) -> Unit) =
        subscriberApiHandler.verifyUser(email, mobileNo, success, error)

    override suspend fun resend(lookUpType: LookUpType, userData: String, success: suspend (Success) -> Unit,
                                error: suspend (ApiError) -> Unit) =
        subscriberApiHandler.resendApi(lookUpType, userData, success, error)

    override suspend fun fetchProfileList(success: suspend (List<Profile>) -> Unit, error: suspend (ApiError) -> Unit) {
        session.fetchProfileList(success, error)
    }

    override suspend fun fetchCountryList(success: suspend (List<Country>) -> Unit, apiError: suspend (ApiError) -> Unit) =
        subscriberApiHandler.fetchCountry(success, apiError)

    /**
     * Call only once a subscriber is stored; with none, the !! assertion throws a
     * NullPointerException.
     */
    override fun getSubscriber(): Subscriber = appDatabase.subscriber!!

    override fun setCallingCountryCode(callingCode: String) {
        prefManager.countryCode = callingCode
    }

    override fun getCountryCode(): String = prefManager.countryCode

    /**
     * Both URL getters return an empty string when nothing is stored.
     */
    override fun privacyPolicyUrl(): String = prefManager.privacyPolicyUrl ?: ""

    override fun termsConditionsUrl(): String = prefManager.termsUrl ?: ""

    override fun fetchLookUpMessage(): String = context.getString(R.string.lookup_message)

    /** As at sign-up: the profiles are kept, the current one first. */
    override fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit) {
        // Profiles are saved before the reordering, so the stored list keeps the server's order.
        // For example, [A, B, C] with the subscriber's profileId matching B gives [B, A, C]; with
        // no match the list passes unchanged. Every entry equal to the current profile is removed
        // from the rest.
        profileApiHandler.getProfileList({ profileList ->
            appDatabase.saveProfiles(profileList)
            val current = profileList.firstOrNull { it.profileId == appDatabase.subscriber?.profileId }
            success(listOfNotNull(current) + (profileList - listOfNotNull(current)))
        }, error)
    }

    override fun getConfig(): Config? = prefManager.appConfig

    /** The country code kept for login and sign-up; a blank one is asked of the server (by IP). */
    override suspend fun updateCountryCode(countryCode: String): String {
        // A blank code is neither stored nor checked here; the server's answer is returned as it
        // comes. A non-blank code is stored and then echoed back.
        if (countryCode.isBlank()) return subscriberApiHandler.getCountryCode()
        prefManager.countryCode = countryCode
        return countryCode
    }

    /**
     * The idToken fills the token slot and the Facebook key slot stays null; the Facebook
     * overloads do the reverse.
     */
    override fun loginWithGoogle(email: String, idToken: String, success: () -> Unit, apiError: (ApiError) -> Unit,
                                 captcha: (Captcha) -> Unit, textCharacter: String?, referenceId: String?, socialSignup: Boolean) =
        session.socialLogin(LoginType.GOOGLE, email, idToken, null, success, apiError, captcha, textCharacter, referenceId, socialSignup)

    override fun loginWithFacebook(email: String, success: () -> Unit, apiError: (ApiError) -> Unit, captcha: (Captcha) -> Unit,
                                   textCharacter: String?, referenceId: String?, socialSignup: Boolean) =
        session.socialLogin(LoginType.FACEBOOK, email, null, FacebookLoginContract().refreshAuthKey(), success, apiError, captcha,
            textCharacter, referenceId, socialSignup)

    /**
     * Same call as the overload above, but with the e-mail left null.
     */
    override fun loginWithFacebook(context: Context, success: () -> Unit, apiError: (ApiError) -> Unit, captcha: (Captcha) -> Unit,
                                   textCharacter: String?, referenceId: String?, socialSignup: Boolean) =
        session.socialLogin(LoginType.FACEBOOK, null, null, FacebookLoginContract().refreshAuthKey(), success, apiError, captcha,
            textCharacter, referenceId, socialSignup)
}
