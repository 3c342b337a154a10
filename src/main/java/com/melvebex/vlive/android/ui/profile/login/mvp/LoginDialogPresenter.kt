/*
 * Drives the login dialog by passing Facebook, Google, captcha and profile requests to the
 * injected repository and turning its callbacks into view calls. Every request first shows
 * progress, and every callback dismisses it before reporting success, an error, a captcha or the
 * profile list. attach gives the view the repository's config through init, and detach cancels the
 * repository before releasing the view. Some callbacks are posted to the main dispatcher, while
 * others call the view on whichever thread the repository uses to invoke them.
 */
package com.melvebex.vlive.android.ui.profile.login.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginDialogPresenter  @Inject constructor(private val repository: LoginDialogContract.Repository) : PresenterImpl<LoginDialogContract.View>(), LoginDialogContract.Presenter {
    override fun attach(view: LoginDialogContract.View) {
        super.attach(view)
        // The config is read once per attach and is skipped when view() returns null.
        view() ?.init(repository.getConfig())
    }

    override fun detach() {
        // Repository work is cancelled while the view reference is still held, before super.detach
        // releases it.
        repository.cancel()
        super.detach()
    }

    override fun loginWithFacebook(textCharacter: String?, referenceId: String?, socialSignup: Boolean) {
        view() ?.showProgress()
        repository.loginWithFacebook(
            {
                view() ?.dismissProgress()
                view() ?.onSocialLoginSuccess()
            },
            {
                view() ?.dismissProgress()
                view() ?.socialLoginError("FACEBOOK", it)
            },
            {
                // Only the captcha callback is posted to Dispatchers.Main here, while the success
                // and error callbacks call the view directly.
                CoroutineScope(Dispatchers.Main).launch {
                    view() ?.dismissProgress()
                    view() ?.onCaptchaReceived(it)
                }
            },
            textCharacter,
            referenceId,
            socialSignup
        )
    }

    override fun loginWithFacebook(email: String, textCharacter: String?, referenceId: String?, socialSignup: Boolean) {
        // Showing progress is launched on Dispatchers.Main, so the repository call below may start
        // before the spinner appears.
        CoroutineScope(Dispatchers.Main).launch {
            view()?.showProgress()
        }
        repository.loginWithFacebook(email,
            {
                CoroutineScope(Dispatchers.Main).launch {
                    view() ?.dismissProgress()
                    view() ?.onSocialLoginSuccess()
                }
            },
            {
                CoroutineScope(Dispatchers.Main).launch {
                    view() ?.dismissProgress()
                    view() ?.socialLoginError("FACEBOOK", it)
                }
            },
            {
                CoroutineScope(Dispatchers.Main).launch {
                    view() ?.dismissProgress()
                    view() ?.onCaptchaReceived(it)
                }
            },
            textCharacter,
            referenceId,
            socialSignup
        )
    }

    override fun loginWithGoogle(email: String, idToken: String, textCharacter: String?, referenceId: String?, socialSignup: Boolean) {
        view() ?.showProgress()
        repository.loginWithGoogle(email, idToken,
            {
                view() ?.dismissProgress()
                view() ?.onSocialLoginSuccess()
            },
            {
                view() ?.dismissProgress()
                // The provider tag tells the view which login failed; both Facebook overloads pass
                // "FACEBOOK" instead.
                view() ?.socialLoginError("GOOGLE", it)
            },
            {
                CoroutineScope(Dispatchers.Main).launch {
                    view() ?.dismissProgress()
                    view() ?.onCaptchaReceived(it)
                }
            },
            textCharacter,
            referenceId,
            socialSignup
        )
    }

    /**
     * Both callbacks are launched on Dispatchers.Main.
     */
    override suspend fun getCaptcha() {
        view() ?.showProgress()
        repository.getCaptcha(
            {
                CoroutineScope(Dispatchers.Main).launch {
                    view() ?.dismissProgress()
                    view() ?.onCaptchaReceived(it)
                }
            },
            {
                CoroutineScope(Dispatchers.Main).launch {
                    view() ?.dismissProgress()
                    view() ?.error(it)
                }
            })
    }

    override suspend fun fetchProfile() {
        view() ?.showProgress()
        repository.fetchProfileList(
            {
                view() ?.dismissProgress()
                view() ?.bindProfiles(it)
            },
            {
                view() ?.dismissProgress()
                view() ?.error(it)
            }
        )
    }
}
