/*
 * Declares the sign-up screen's MVP roles. The View shows progress, local validation and server
 * errors, captchas and completion. The Presenter takes the raw form input. The Repository
 * validates, signs up, logs in and fetches profiles, answering through success and error
 * callbacks. Results go back to the View through its callbacks; onOtpRequired sends a mobile
 * sign-up round through the presenter again, this time with the OTP.
 */
package com.melvebex.vlive.android.ui.register.mvp

import android.widget.RadioGroup
import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.VerifyUser
import com.api.model.subscriber.Profile
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import java.util.Calendar

interface SignUpContract {

    interface View : BaseView {
        /** captchaRequired: the config asks for a captcha with every sign-up. */
        fun init(captchaRequired: Boolean)
        fun showProgress()
        fun dismissProgress()
        /**
         * messageRes is a string resource id describing which field failed.
         */
        fun onValidationError(messageRes: Int)
        fun onError(apiError: ApiError)
        fun onCaptchaReceived(captcha: Captcha)

        /** The server sent an OTP to the mobile number; sign up again with it. */
        fun onOtpRequired()

        /** Signed up and logged in, with the new account's profiles. */
        fun onSignUpComplete(profiles: List<Profile>)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * The gender RadioGroup widget itself is passed, not a chosen value; dob, password and otp
         * may be null.
         */
        fun signUp(loginType: LoginType, name: String, emailOrMobile: String, password: String?, otp: String?,
                   dob: Calendar?, gender: RadioGroup, textCharacter: String, referenceId: String?)

        suspend fun getCaptcha()

        fun termsConditionsUrl(): String?
    }

    interface Repository : BaseRepository<Presenter> {
        fun getProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit)

        /** Throws a ValidationException (name, password, captcha) for what the server would refuse. */
        fun validate(loginType: LoginType, name: String, password: String?, otp: String?, textCharacter: String): Boolean

        fun validate(dob: Calendar?): Boolean

        /**
         * success carries no data, so the presenter logs in and fetches profiles afterwards to get
         * the new account; tempMobile defaults to null.
         */
        fun signUp(loginType: LoginType, name: String, emailOrMobile: String, password: String?, otp: String?,
                   dob: Calendar?, gender: RadioGroup, textCharacter: String, referenceId: String?,
                   success: () -> Unit, error: (ApiError) -> Unit, tempMobile: String? = null)

        fun fetchProfileList(success: (List<Profile>) -> Unit, error: (ApiError) -> Unit)

        fun fetchAgeRange(): Boolean

        fun termsConditionsUrl(): String?

        fun privacyPolicyUrl(): String?

        fun login(loginType: LoginType, email: String?, password: String?, mobileNo: String?, otp: String?,
                  success: () -> Unit, error: (ApiError) -> Unit)

        fun isKidsModeEnable(): Boolean

        suspend fun getCaptcha(success: (Captcha) -> Unit, error: (ApiError) -> Unit)

        suspend fun verifyUser(email: String?, mobileNo: String?, success: suspend (VerifyUser) -> Unit,
                               error: suspend (ApiError) -> Unit)

        /**
         * Read by the presenter on attach and passed to View.init.
         */
        fun isCaptchaRequired(): Boolean
    }
}
