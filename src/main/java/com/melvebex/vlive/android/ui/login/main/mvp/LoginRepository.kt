/*
 * Performs the known-user login. The network call goes through SubscriberApiHandler, and a
 * LoginSession built from the remaining dependencies finishes a successful response and reports
 * success, error or a captcha request. Only the latest login call is kept, so cancel stops only
 * that one.
 */
package com.melvebex.vlive.android.ui.login.main.mvp

import android.content.Context
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.Success
import com.api.model.subscriber.Profile
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.ui.login.LoginSession
import javax.inject.Inject
import retrofit2.Call

class LoginRepository @Inject constructor(
    private val subscriberApiHandler: SubscriberApiHandler,
    profileApiHandler: ProfileApiHandler,
    subscriptionApiHandler: SubscriptionApiHandler,
    appDatabase: AppDatabase,
    firebaseContract: FirebaseContract,
    userAvailability: UserAvailabilityCheck,
    firebaseAuthHandler: FirebaseAuthHandler,
    prefManager: PrefManager,
    @AppContext context: Context
) : RepositoryImpl<LoginContract.Presenter>(), LoginContract.Repository {

    private val session = LoginSession(context, prefManager, subscriberApiHandler, profileApiHandler, subscriptionApiHandler,
        appDatabase, firebaseContract, firebaseAuthHandler, userAvailability)
    /**
     * Replaced by every login, so earlier calls are no longer reachable by cancel.
     */
    private var loginCall: Call<ApiResponse<Success>>? = null

    override fun cancel() {
        loginCall?.cancel()
    }

    /** The password is kept with the subscriber for renewing the session. */
    override fun login(loginType: LoginType, email: String?, mobileNo: String?, password: String?, otp: String?,
                       textCharacter: String?, referenceId: String?, success: () -> Unit, error: (ApiError) -> Unit,
                       captcha: (Captcha) -> Unit) {
        // Errors go straight to the caller. A successful response goes to session.onLogin, whose
        // last block sets password from this call, and the captcha characters and reference id
        // travel as named arguments.
        loginCall = subscriberApiHandler.login(email, password, mobileNo, otp, success = {
            session.onLogin(it, loginType, success, error, captcha) { this.password = password }
        }, error = error, textCharacter = textCharacter, referenceId = referenceId)
    }

    override suspend fun getCaptcha(success: (Captcha) -> Unit, error: (ApiError) -> Unit) =
        subscriberApiHandler.getCaptcha(success, error)

    /**
     * Delegated to the session in the same way as in the lookup repository.
     */
    override fun fetchProfileList(success: suspend (List<Profile>) -> Unit, error: suspend (ApiError) -> Unit) {
        session.fetchProfileList(success, error)
    }
}
