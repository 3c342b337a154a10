package com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp

import com.api.model.payment.PaymentStatus
import com.api.model.payment.credentials.CheckoutCredential
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the card checkout screen: the card form's token is sent as the payment's charge id
 * and the payment's status (with a 3-D Secure page when the card needs one) comes back.
 */
interface CheckoutContract {

    interface View : BaseView {
        fun showProgress()
        fun dismissProgress()
        fun onError(error: ApiError)
        fun onPaymentStatusReceive(paymentStatus: PaymentStatus)
    }

    interface Presenter : BasePresenter<View> {
        fun getPgEnvironment(): Boolean?
        suspend fun getPaymentStatus(referenceId: String, referenceData: CheckoutCredential)
    }

    interface Repository : BaseRepository<Presenter> {
        fun getPgEnvironment(): Boolean?
        suspend fun getPaymentStatus(
            referenceId: String,
            referenceData: CheckoutCredential,
            success: (PaymentStatus) -> Unit,
            error: (ApiError) -> Unit
        )
    }
}
