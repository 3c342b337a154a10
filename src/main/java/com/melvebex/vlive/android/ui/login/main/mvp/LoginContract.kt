/*
 * Declares the view, presenter and repository roles of the known-user login. The view shows
 * progress, captchas, errors and the resulting profiles. The presenter turns a login type plus
 * userData into the repository's separate email and mobileNo. The repository reports through three
 * callbacks, with a captcha request as an outcome beside success and error.
 */
package com.melvebex.vlive.android.ui.login.main.mvp

import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.subscriber.Profile
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface LoginContract {

    interface View : BaseView {
        /** captchaRequired: the config asks for a captcha with every login. */
        fun init(captchaRequired: Boolean)
        fun showProgress()
        fun dismissProgress()
        fun onCaptchaReceived(captcha: Captcha)
        fun apiError(error: ApiError)
        fun bindProfiles(profiles: List<Profile>)
    }

    interface Presenter : BasePresenter<View> {
        /** userData is the e-mail address (EMAIL_PASSWORD) or the mobile number; password or otp by loginType. */
        fun login(loginType: LoginType, userData: String, password: String?, otp: String?,
                  textCharacter: String? = null, referenceId: String? = null)

        suspend fun getCaptcha()
    }

    interface Repository : BaseRepository<Presenter> {
        /**
         * The presenter always sets exactly one of email and mobileNo.
         */
        fun login(loginType: LoginType, email: String?, mobileNo: String?, password: String?, otp: String?,
                  textCharacter: String?, referenceId: String?, success: () -> Unit, error: (ApiError) -> Unit,
                  captcha: (Captcha) -> Unit)

        suspend fun getCaptcha(success: (Captcha) -> Unit, error: (ApiError) -> Unit)

        /**
         * Unlike the login callbacks, these callbacks are suspend functions.
         */
        fun fetchProfileList(success: suspend (List<Profile>) -> Unit, error: suspend (ApiError) -> Unit)
    }
}
