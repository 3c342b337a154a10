/*
 * Drives the forgot-password view. Each network call is bracketed by showProgress and a
 * dismissProgress that runs in both callbacks, and ApiError reasons go to onError as text.
 * Confirmation validates the password first and stops there, without any progress, if it fails.
 */
package com.melvebex.vlive.android.ui.login.reset.mvp

import com.api.model.LookUpType
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.base.exception.ValidationException
import javax.inject.Inject

class ForgotPresenter @Inject constructor(private val repository: ForgotContract.Repository) :
    PresenterImpl<ForgotContract.View>(), ForgotContract.Presenter {

    override suspend fun forgotPassword(lookUpType: LookUpType, userData: String) {
        view()?.showProgress()
        repository.forgotPassword(lookUpType, userData, {
            view()?.dismissProgress()
            view()?.onOtpSent(it)
        }, {
            view()?.dismissProgress()
            view()?.onError(it.reason)
        })
    }

    override suspend fun confirmForgotPassword(lookUpType: LookUpType, userData: String, otp: String, password: String) {
        try {
            repository.validate(password)
        } catch (e: ValidationException) {
            // Returns before showProgress, so no spinner is left on. The elvis to Unit gives the
            // return a Unit type when no view is attached, and in that case errorMessage is never
            // evaluated.
            return view()?.onError(repository.errorMessage(e.getMessageResId())) ?: Unit
        }
        view()?.showProgress()
        repository.confirmForgotPassword(lookUpType, userData, otp, password, {
            view()?.dismissProgress()
            view()?.onPasswordChanged(it)
        }, {
            view()?.dismissProgress()
            view()?.onError(it.reason)
        })
    }
}
