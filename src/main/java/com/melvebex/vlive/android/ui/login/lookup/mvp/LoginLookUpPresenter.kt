/*
 * Presenter for the login lookup screen that hands each user action to an injected repository and
 * sends the results back to the attached view. Most actions follow one pattern: show progress on
 * the view, then call the repository with success and error callbacks, plus a captcha callback for
 * the social logins. The non-suspend login methods move every callback onto the Main dispatcher in
 * a new coroutine scope. The suspend methods call their handlers directly. The remaining members
 * simply pass through to repository values such as URLs, country code and subscriber.
 */
package com.melvebex.vlive.android.ui.login.lookup.mvp

import android.content.Context
import com.api.model.Captcha
import com.api.model.LookUpType
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginLookUpPresenter @Inject constructor(private val repository: LoginLookUpContract.Repository) :
    PresenterImpl<LoginLookUpContract.View>(), LoginLookUpContract.Presenter {

    /**
     * super.attach runs first so that view() can return the new view. Inside apply, this is the
     * nullable view, so init is skipped when there is no view or when the repository gives no
     * config.
     */
    override fun attach(view: LoginLookUpContract.View) {
        super.attach(view)
        view().apply {
            repository.getConfig()?.let { config -> this?.init(config) }
        }
    }

    override fun getProfileList() {
        // Progress is shown independently; the repository call does not wait for it
        CoroutineScope(Dispatchers.Main).launch {
            view()?.showProgress()
        }
        // Each callback starts its own Main-dispatcher coroutine, so handling the result always
        // happens on the main thread, whatever thread the repository calls back on.
        repository.getProfileList(
            { profiles: List<Profile> ->
                CoroutineScope(Dispatchers.Main).launch {
                    // The object is built with this presenter and the list, then invoked straight
                    // away through its invoke operator.
                    GetProfileListCoroutine(this@LoginLookUpPresenter, profiles)()
                }
            },
            { error: ApiError ->
                CoroutineScope(Dispatchers.Main).launch {
                    reportProfileListError(error)
                }
            }
        )
    }

    /**
     * The repository takes the three callbacks (success, error, captcha) before the optional
     * textCharacter, referenceId and socialSignup values, so the argument order here must match.
     */
    override fun loginWithGoogle(
        email: String,
        idToken: String,
        textCharacter: String?,
        referenceId: String?,
        socialSignup: Boolean
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            view()?.showProgress()
        }
        repository.loginWithGoogle(
            email,
            idToken,
            {
                CoroutineScope(Dispatchers.Main).launch {
                    onGoogleLoginSuccess()
                }
            },
            { error: ApiError ->
                CoroutineScope(Dispatchers.Main).launch {
                    reportGoogleError(error)
                }
            },
            { captcha: Captcha ->
                CoroutineScope(Dispatchers.Main).launch {
                    // A captcha challenge is given to a handler bound to this presenter instead of
                    // being treated as a failure.
                    LoginWithGoogleCaptchaHandler(this@LoginLookUpPresenter, captcha).handle()
                }
            },
            textCharacter,
            referenceId,
            socialSignup
        )
    }

    /**
     * This overload hands the Context to the repository. The email overload below sends its
     * success, error and captcha results to different presenter functions.
     */
    override fun loginWithFacebook(
        context: Context,
        textCharacter: String?,
        referenceId: String?,
        socialSignup: Boolean
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            view()?.showProgress()
        }
        repository.loginWithFacebook(
            context,
            {
                CoroutineScope(Dispatchers.Main).launch {
                    onFacebookLoginSuccess()
                }
            },
            { error: ApiError ->
                CoroutineScope(Dispatchers.Main).launch {
                    reportFacebookError(error)
                }
            },
            { captcha: Captcha ->
                CoroutineScope(Dispatchers.Main).launch {
                    showFacebookCaptcha(captcha)
                }
            },
            textCharacter,
            referenceId,
            socialSignup
        )
    }

    /**
     * This variant takes an email instead of a Context and otherwise uses the same callback layout
     * and trailing arguments.
     */
    override fun loginWithFacebook(
        email: String,
        textCharacter: String?,
        referenceId: String?,
        socialSignup: Boolean,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            view()?.showProgress()
        }
        repository.loginWithFacebook(
            email,
            {
                CoroutineScope(Dispatchers.Main).launch {
                    finishFacebookLogin()
                }
            },
            { error: ApiError ->
                CoroutineScope(Dispatchers.Main).launch {
                    reportFacebookFailure(error)
                }
            },
            { captcha: Captcha ->
                CoroutineScope(Dispatchers.Main).launch {
                    forwardFacebookCaptcha(captcha)
                }
            },
            textCharacter,
            referenceId,
            socialSignup
        )
    }

    /**
     * Unlike the non-suspend logins, these callbacks are not wrapped in Main coroutines. The
     * handlers run wherever the repository invokes them.
     */
    override suspend fun verifyUser(email: String?, mobileNo: String?) {
        view()?.showProgress()
        repository.verifyUser(
            email,
            mobileNo,
            {
                VerifyUserHandler(this).handle(it)
            },
            {
                VerifyUserErrorHandler(this).handle(it)
            }
        )
    }

    /**
     * The caller gets the repository's returned string unchanged.
     */
    override suspend fun updateCountryCode(countryCode: String): String {
        return repository.updateCountryCode(countryCode)
    }

    override suspend fun fetchProfile() {
        view()?.showProgress()
        // Here handler objects are passed instead of lambdas. Each one is built with this
        // presenter so it can reach the view.
        repository.fetchProfileList(FetchProfileOnSuccess(this), FetchProfileOnError(this))
    }

    /**
     * The lookUpType and userData values go to the repository unchanged. Results are routed like
     * those of verifyUser.
     */
    override suspend fun resend(lookUpType: LookUpType, userData: String) {
        view()?.showProgress()
        repository.resend(
            lookUpType,
            userData,
            {
                ResendSuccessHandler(this).handle(it)
            },
            {
                ResendErrorHandler(this).handle(it)
            }
        )
    }

    /**
     * This and the getters that follow read from the repository without showing progress or
     * touching the view.
     */
    override fun termsConditionsUrl(): String {
        return repository.termsConditionsUrl()
    }

    override fun privacyPolicyUrl(): String {
        return repository.privacyPolicyUrl()
    }

    override fun fetchLookUpMessage(): String {
        return repository.fetchLookUpMessage()
    }

    override suspend fun fetchCountryList() {
        view()?.showProgress()
        // Progress is shown before the request. Hiding it is left to the success or error handler
        // objects.
        repository.fetchCountryList(FetchCountryListOnSuccess(this), FetchCountryListOnError(this))
    }

    override fun getCountryCode(): String {
        return repository.getCountryCode()
    }

    override fun setCallingCountryCode(callingCode: String) {
        repository.setCallingCountryCode(callingCode)
    }

    override fun getSubscriber(): Subscriber {
        return repository.getSubscriber()
    }

    /**
     * This follows the same progress-then-handler pattern as fetchProfile and fetchCountryList.
     */
    override suspend fun getCaptcha() {
        view()?.showProgress()
        repository.getCaptcha(GetCaptchaOnSuccess(this), GetCaptchaOnError(this))
    }

}
