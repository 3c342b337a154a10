/*
 * Drives sign-up by nesting three repository calls: signUp, then on success login with the same
 * type and credentials, then fetchProfileList, whose list completes the view. All three share one
 * error handler, which sends each failure to the view as either an OTP request or an error. A
 * ValidationException from repository.signUp is caught directly and shown as a validation message.
 * Attach asks the view to init with the captcha setting; detach cancels the repository before the
 * base detach.
 */
package com.melvebex.vlive.android.ui.register.mvp

import android.widget.RadioGroup
import com.api.model.LoginType
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.base.exception.ValidationException
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sign-up, then login with the same credentials and the new account's profiles. Repository
 * results arrive on network threads and are posted to the main thread.
 */
class SignUpPresenter @Inject constructor(private val repository: SignUpContract.Repository) :
    PresenterImpl<SignUpContract.View>(), SignUpContract.Presenter {

    override fun attach(view: SignUpContract.View) {
        super.attach(view)
        view.init(repository.isCaptchaRequired())
    }

    override fun detach() {
        repository.cancel()
        super.detach()
    }

    override fun signUp(loginType: LoginType, name: String, emailOrMobile: String, password: String?, otp: String?,
                        dob: Calendar?, gender: RadioGroup, textCharacter: String, referenceId: String?) {
        val email = if (loginType == LoginType.EMAIL_PASSWORD) emailOrMobile else null
        val mobile = if (email == null) emailOrMobile else null
        val error: (ApiError) -> Unit = {
            main {
                view()?.dismissProgress()
                // 6220: the OTP for the mobile number was sent; the sign-up is repeated with it.
                if (it.code == OTP_SENT) view()?.onOtpRequired() else view()?.onError(it)
            }
        }
        try {
            view()?.showProgress()
            // The whole emailOrMobile goes to signUp; only login gets the split email and mobile.
            repository.signUp(loginType, name, emailOrMobile, password, otp, dob, gender, textCharacter, referenceId, {
                // login runs with otp null, even when the sign-up carried one.
                repository.login(loginType, email, password, mobile, null, {
                    repository.fetchProfileList({ main { view()?.dismissProgress(); view()?.onSignUpComplete(it) } }, error)
                }, error)
            }, error)
        } catch (e: ValidationException) {
            // Thrown synchronously from repository.signUp after showProgress, so the progress is
            // closed again here.
            view()?.dismissProgress()
            view()?.onValidationError(e.getMessageResId())
        }
    }

    override suspend fun getCaptcha() {
        // Both outcomes are posted to the main thread; a captcha failure reaches the view through
        // onError, just like a sign-up error.
        repository.getCaptcha({ main { view()?.onCaptchaReceived(it) } }, { main { view()?.onError(it) } })
    }

    override fun termsConditionsUrl(): String? = repository.termsConditionsUrl()

    private fun main(block: () -> Unit) {
        // Each call launches in a fresh main-dispatcher scope that is not bound to any lifecycle;
        // the view()?. calls inside guard against a missing view.
        CoroutineScope(Dispatchers.Main).launch { block() }
    }

    private companion object {
        const val OTP_SENT = 6220
    }
}
