/*
 * Carries out the login dialog's requests by handing each social login and the profile fetch to
 * one LoginSession built at construction. Captchas come straight from the subscriber API handler
 * instead. Facebook logins pass a key from a fresh FacebookLoginContract's refreshAuthKey() and no
 * id token; Google logins pass the id token and no such key. The success, error and captcha
 * callbacks go through unchanged, so the presenter hears results directly from the session or
 * handler. The app config is read from PrefManager on each call.
 */
package com.melvebex.vlive.android.ui.profile.login.mvp

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.config.Config
import com.api.model.subscriber.Profile
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.ui.login.LoginSession
import javax.inject.Inject
import org.melvebex.social.FacebookLoginContract

class LoginDialogRepository @Inject constructor(
    private val subscriberApiHandler: SubscriberApiHandler,
    profileApiHandler: ProfileApiHandler,
    appDatabase: AppDatabase,
    firebaseContract: FirebaseContract,
    private val prefManager: PrefManager,
    firebaseAuthHandler: FirebaseAuthHandler,
    @AppContext context: Context
) : RepositoryImpl<LoginDialogContract.Presenter>(), LoginDialogContract.Repository {

    /**
     * One session per repository instance, shared by every login and profile fetch below; the two
     * nulls fill LoginSession parameters this dialog does not supply.
     */
    private val session = LoginSession(context, prefManager, subscriberApiHandler, profileApiHandler,
        null, appDatabase, firebaseContract, firebaseAuthHandler, null)

    /**
     * Empty: requests already passed to the session or handler are not stopped here.
     */
    override fun cancel() {}

    override fun getConfig(): Config? = prefManager.appConfig

    /**
     * Passes null for both email and id token, leaving the refreshed Facebook key as the only
     * credential argument.
     */
    override fun loginWithFacebook(success: () -> Unit, error: (ApiError) -> Unit, captcha: (Captcha) -> Unit,
                                   textCharacter: String?, referenceId: String?, socialSignup: Boolean) =
        session.socialLogin(LoginType.FACEBOOK, null, null, FacebookLoginContract().refreshAuthKey(), success, error, captcha,
            textCharacter, referenceId, socialSignup)

    /**
     * Same as the overload above except that the caller's email goes to the session.
     */
    override fun loginWithFacebook(email: String, success: () -> Unit, error: (ApiError) -> Unit, captcha: (Captcha) -> Unit,
                                   textCharacter: String?, referenceId: String?, socialSignup: Boolean) =
        session.socialLogin(LoginType.FACEBOOK, email, null, FacebookLoginContract().refreshAuthKey(), success, error, captcha,
            textCharacter, referenceId, socialSignup)

    /**
     * Google passes no Facebook key; the caller's email and idToken go straight to the session.
     */
    override fun loginWithGoogle(email: String, idToken: String, success: () -> Unit, error: (ApiError) -> Unit,
                                 captcha: (Captcha) -> Unit, textCharacter: String?, referenceId: String?, socialSignup: Boolean) =
        session.socialLogin(LoginType.GOOGLE, email, idToken, null, success, error, captcha, textCharacter, referenceId, socialSignup)

    /**
     * Bypasses the session: the captcha comes from the subscriber API handler, with both callbacks
     * passed on as they are.
     */
    override suspend fun getCaptcha(success: (Captcha) -> Unit, error: (ApiError) -> Unit) =
        subscriberApiHandler.getCaptcha(success, error)

    override suspend fun fetchProfileList(success: suspend (List<Profile>) -> Unit, error: suspend (ApiError) -> Unit) {
        session.fetchProfileList(success, error)
    }
}
