/*
 * Declares the three layers of the card-update flow. The presenter's methods take only the request
 * inputs and report results through the View's callbacks. The repository's matching methods take
 * explicit success and error lambdas. Most calls are suspend functions that must be launched from
 * a coroutine; paymentInit and pgEnvironment are the only plain calls.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.api.model.Captcha
import com.api.model.payment.CardDetails
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.credentials.CheckoutCredential
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of updating the payment card: a captcha releases the stored card, a card verification
 * payment (VERIFY) is started on the card gateway and its status followed.
 */
interface CardDetailsContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun onError(error: ApiError)
        fun onStatusReceive(paymentStatus: PaymentStatus)
        fun onInitPaymentSuccess(paymentInit: PaymentInit)
        fun onCaptchaReceived(captcha: Captcha?)
        fun onCaptchaVerified(cardData: CardDetails?)
        fun onGatewaySuccess(gate: List<Gateway>?)
        fun onPaymentStatusReceive(paymentStatus: PaymentStatus)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Looks up by payment id; the overload below looks up by reference id and checkout
         * credential instead.
         */
        suspend fun getPaymentStatus(paymentId: String)
        fun paymentInit(gatewayId: String, query: PaymentInitQuery)
        /**
         * Null when the app config or its flag is absent.
         */
        fun pgEnvironment(): Boolean?
        suspend fun getCaptcha()
        suspend fun verifyCaptcha(text: String, referenceId: String)
        suspend fun fetchGateways()
        suspend fun getPaymentStatus(referenceId: String, referenceData: CheckoutCredential)
    }

    interface Repository : BaseRepository<Presenter> {
        suspend fun getPaymentStatus(paymentId: String, success: (PaymentStatus) -> Unit, error: (ApiError) -> Unit)
        /**
         * Not a suspend function: the implementation starts its own coroutine and delivers the
         * result through the lambdas.
         */
        fun paymentInit(gatewayId: String, query: PaymentInitQuery, success: (PaymentInit) -> Unit, error: (ApiError) -> Unit)
        fun pgEnvironment(): Boolean?
        suspend fun getCaptcha(success: (Captcha?) -> Unit, error: (ApiError) -> Unit)
        suspend fun verifyCaptcha(text: String, referenceId: String, success: (CardDetails?) -> Unit, error: (ApiError) -> Unit)
        suspend fun fetchGateWays(success: (List<Gateway>?) -> Unit, error: (ApiError) -> Unit)
        suspend fun getPaymentStatus(
            referenceId: String,
            referenceData: CheckoutCredential,
            success: (PaymentStatus) -> Unit,
            error: (ApiError) -> Unit
        )
    }
}
