/*
 * Declares the three roles of the login dialog's MVP split. The View shows progress, results,
 * profiles and captchas. The Presenter takes the user's social-login, captcha and profile
 * requests. The Repository carries them out and answers through callbacks. Each presenter method
 * has a repository twin that adds success and error callbacks, and a captcha callback for logins,
 * so results travel back from repository to presenter to view.
 */
package com.melvebex.vlive.android.ui.profile.login.mvp

import com.api.model.Captcha
import com.api.model.config.Config
import com.api.model.subscriber.Profile
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface LoginDialogContract {

    interface View : BaseView {
        fun init(config: Config?)
        fun showProgress()
        fun dismissProgress()
        fun onSocialLoginSuccess()
        fun socialLoginError(type: String, apiError: ApiError)
        /**
         * Suspend, like error below, so it can be called from the suspend callbacks that
         * fetchProfileList passes on.
         */
        suspend fun bindProfiles(data: List<Profile>)
        suspend fun error(apiError: ApiError)
        fun onCaptchaReceived(captcha: Captcha?)
        fun resendCaptcha()
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Overload without an email; the next one adds it, and the remaining parameters match.
         */
        fun loginWithFacebook(textCharacter: String? = null, referenceId: String? = null, socialSignup: Boolean)
        fun loginWithFacebook(email: String, textCharacter: String? = null, referenceId: String? = null, socialSignup: Boolean)
        fun loginWithGoogle(email: String, idToken: String, textCharacter: String? = null, referenceId: String? = null, socialSignup: Boolean)
        suspend fun getCaptcha()
        suspend fun fetchProfile()
    }

    interface Repository : BaseRepository<Presenter> {
        fun getConfig(): Config?

        fun loginWithFacebook(success: () -> Unit, error: (ApiError) -> Unit, captcha: (Captcha) -> Unit,
                              textCharacter: String?, referenceId: String?, socialSignup: Boolean)

        fun loginWithFacebook(email: String, success: () -> Unit, error: (ApiError) -> Unit, captcha: (Captcha) -> Unit,
                              textCharacter: String?, referenceId: String?, socialSignup: Boolean)

        fun loginWithGoogle(email: String, idToken: String, success: () -> Unit, error: (ApiError) -> Unit,
                            captcha: (Captcha) -> Unit, textCharacter: String?, referenceId: String?, socialSignup: Boolean)

        suspend fun getCaptcha(success: (Captcha) -> Unit, error: (ApiError) -> Unit)

        /**
         * Both callbacks are suspend, so they can call the View's suspend bindProfiles and error
         * directly without launching a coroutine.
         */
        suspend fun fetchProfileList(success: suspend (List<Profile>) -> Unit, error: suspend (ApiError) -> Unit)
    }
}
