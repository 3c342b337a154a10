/*
 * Runs a resend for VerifyOtpActivity: progress is shown first and dismissed in both callbacks
 * before onResendSuccess or apiError. Each view call is skipped while view() is null.
 */
package com.melvebex.vlive.android.ui.login.otp.mvp

import com.api.model.LookUpType
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class VerifyOtpPresenter @Inject constructor(private val repository: VerifyOtpContract.Repository) :
    PresenterImpl<VerifyOtpContract.View>(), VerifyOtpContract.Presenter {

    override suspend fun resend(lookUpType: LookUpType, userData: String) {
        view()?.showProgress()
        repository.resend(lookUpType, userData, {
            view()?.dismissProgress()
            view()?.onResendSuccess(it)
        }, {
            view()?.dismissProgress()
            view()?.apiError(it)
        })
    }
}
