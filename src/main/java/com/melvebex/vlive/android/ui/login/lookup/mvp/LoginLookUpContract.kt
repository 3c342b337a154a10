/*
 * Defines the MVP contract for the login look-up screen: a Presenter driven by the UI, a
 * Repository that does the data and network work, and a View that shows outcomes. Several
 * Presenter operations have a Repository twin with the same name that takes success and error
 * callbacks instead of returning data, so results reach the caller through those lambdas. The View
 * receives captcha, verification, resend, profile, country and social-login results. Many methods
 * on all three sides are suspend functions, so they can only be called from a coroutine.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import android.content.Context
import com.api.model.Captcha
import com.api.model.Country
import com.api.model.LookUpType
import com.api.model.Success
import com.api.model.VerifyUser
import com.api.model.config.Config
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface LoginLookUpContract {

    interface Presenter : BasePresenter<View> {
        suspend fun getCaptcha()

        /**
         * Both arguments default to null, so a caller passes whichever identifier the user
         * entered, email or mobile number; the contract does not say what happens when both or
         * neither are given.
         */
        suspend fun verifyUser(email: String? = null, mobileNo: String? = null)

        suspend fun resend(lookUpType: LookUpType, userData: String)

        suspend fun fetchProfile()

        suspend fun fetchCountryList()

        fun getSubscriber(): Subscriber

        fun setCallingCountryCode(callingCode: String)

        fun getCountryCode(): String

        fun privacyPolicyUrl() : String

        fun termsConditionsUrl() : String
        fun fetchLookUpMessage() : String

        fun getProfileList()

        suspend fun updateCountryCode(countryCode : String) : String

        /**
         * Google sign-in needs an ID token alongside the email; textCharacter and referenceId
         * default to null, while socialSignup has no default and must be passed.
         */
        fun loginWithGoogle(email : String, idToken : String, textCharacter : String? = null, referenceId : String? = null, socialSignup: Boolean)

        fun loginWithFacebook(email: String, textCharacter : String? = null, referenceId : String? = null, socialSignup: Boolean)

        /**
         * Overload that takes an Android Context instead of an email; its other parameters match
         * the email-based version.
         */
        fun loginWithFacebook(context: Context, textCharacter : String? = null, referenceId : String? = null, socialSignup: Boolean)
    }

    interface Repository : BaseRepository<Presenter> {


        /**
         * Unlike the other network calls here, these callbacks are not suspend lambdas, so they
         * cannot call suspend View methods such as apiError directly without starting a coroutine.
         */
        suspend fun getCaptcha(success: (Captcha) -> Unit,
                               error: (ApiError) -> Unit)

        suspend fun verifyUser(email: String?, mobileNo: String?,
                               success: suspend (VerifyUser) -> Unit,
                               error: suspend (ApiError) -> Unit)

        suspend fun resend(lookUpType: LookUpType, userData: String,
                           success: suspend (Success) -> Unit,
                           error: suspend (ApiError) -> Unit)

        suspend fun fetchProfileList(success: suspend (List<Profile>) -> Unit,
                                     error: suspend (ApiError) -> Unit)

        suspend fun fetchCountryList(success: suspend (List<Country>) -> Unit,
                                     apiError: suspend (ApiError) -> Unit)

        fun getSubscriber(): Subscriber

        fun setCallingCountryCode(callingCode: String)

        fun getCountryCode(): String

        fun privacyPolicyUrl() : String

        fun termsConditionsUrl() : String

        fun fetchLookUpMessage() : String
        /**
         * Non-suspending counterpart of fetchProfileList with plain callbacks; both deliver either
         * a list of Profile or an ApiError.
         */
        fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit)

        /**
         * Config is nullable, so callers must handle a missing configuration before passing it to
         * View.init, which takes a non-null Config.
         */
        fun getConfig(): Config?
        suspend fun updateCountryCode(countryCode : String) : String

        /**
         * Besides success and error, the social logins take a captcha callback, so an attempt can
         * end by handing back a Captcha rather than succeeding or failing.
         */
        fun loginWithGoogle(email : String, idToken : String, success: () -> Unit, apiError: (ApiError) -> Unit, captcha : (Captcha) -> Unit, textCharacter : String? = null, referenceId : String? = null, socialSignup: Boolean)

        fun loginWithFacebook(email: String, success: () -> Unit, apiError: (ApiError) -> Unit, captcha : (Captcha) -> Unit, textCharacter : String? = null, referenceId : String? = null, socialSignup: Boolean)

        fun loginWithFacebook(context: Context, success: () -> Unit, apiError: (ApiError) -> Unit, captcha : (Captcha) -> Unit, textCharacter : String? = null, referenceId : String? = null, socialSignup: Boolean)
    }

    interface View : BaseView {

        suspend fun dismissProgress()

        suspend fun showProgress()

        /**
         * It will give the Captcha image link which needs to be shown on UI.
         * If required you can show the progress dialog with some message
         * like "validating captcha" on click of next button of user side.
         * */
        fun onCaptchaReceived(captcha: Captcha)

        /**
         * If required you can show the progress dialog with some message
         * like "Sending verification OTP" on click of next button of user side.
         * */
        suspend fun onUserVerifySuccess(isVerified: Boolean, isMobileSignupAllowed: Boolean)

        fun onResendSuccess(success: Success)

        suspend fun apiError(error: ApiError)

        fun onProfileListRecieve(profileList: List<Profile>)

        fun init(config: Config)

        fun onSocialLoginSuccess()

        /**
         * Takes a String type alongside the ApiError, so this one method can report failures from
         * more than one social login path.
         */
        fun socialLoginError(type: String, apiError: ApiError)
        fun bindProfiles(data: List<Profile>)
        /**
         * Suspend, unlike bindProfiles, so delivering the country list requires a coroutine.
         */
        suspend fun bindCountry(list: List<Country>)
    }
}
