/*
 * Forwards card-update requests to the payment and subscriber API handlers, passing the
 * presenter's callbacks through. The suspend methods run in the caller's coroutine, so cancelling
 * them is up to whoever launched them. Only paymentInit starts its own coroutine, in a scope this
 * class owns. The gateway sandbox flag is read from the stored app config on each call.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.api.db.PrefManager
import com.api.model.Captcha
import com.api.model.payment.CardDetails
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.credentials.CheckoutCredential
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CardDetailsRepository @Inject constructor(
    private val paymentApiHandler: PaymentApiHandler,
    private val subscriberApiHandler: SubscriberApiHandler,
    private val prefManager: PrefManager
) : RepositoryImpl<CardDetailsContract.Presenter>(), CardDetailsContract.Repository {

    /** paymentInit is called outside a coroutine; its request runs here until cancel(). */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    override suspend fun getPaymentStatus(paymentId: String, success: (PaymentStatus) -> Unit, error: (ApiError) -> Unit) =
        paymentApiHandler.getPaymentStatus(paymentId, success, error)

    override fun paymentInit(gatewayId: String, query: PaymentInitQuery, success: (PaymentInit) -> Unit, error: (ApiError) -> Unit) {
        scope.launch {
            // The error is rebuilt as a new ApiError from the handler error's code and reason
            // before it reaches the callback.
            paymentApiHandler.paymentInit(gatewayId, query, { success(it) }, { error(ApiError(it.code, it.reason)) })
        }
    }

    /** True runs the card form against the gateway's sandbox. */
    override fun pgEnvironment(): Boolean? = prefManager.getAppConfig()?.featureEnabled?.checkoutPgEnvSandbox

    /**
     * The captcha comes from the subscriber handler, while checking it, below, goes to the payment
     * handler and yields card details.
     */
    override suspend fun getCaptcha(success: (Captcha?) -> Unit, error: (ApiError) -> Unit) =
        subscriberApiHandler.getCaptcha(success, error)

    override suspend fun verifyCaptcha(text: String, referenceId: String, success: (CardDetails?) -> Unit, error: (ApiError) -> Unit) =
        paymentApiHandler.getCardDetails(text, referenceId, success, error)

    override suspend fun fetchGateWays(success: (List<Gateway>?) -> Unit, error: (ApiError) -> Unit) {
        paymentApiHandler.fetchGateways(null, success, error)
    }

    override suspend fun getPaymentStatus(
        referenceId: String,
        referenceData: CheckoutCredential,
        success: (PaymentStatus) -> Unit,
        error: (ApiError) -> Unit
    ) = paymentApiHandler.getPaymentStatus(referenceId, CHECKOUT, referenceData, success, error)

    override fun cancel() {
        // Only the children are cancelled, so the scope's Job stays active and a later paymentInit
        // can still launch. Suspend calls made through this class are not affected.
        scope.coroutineContext.cancelChildren()
    }

    private companion object {
        /**
         * Fixed value passed with the reference id and credential to the reference-based status
         * lookup.
         */
        const val CHECKOUT = "CHECKOUT"
    }
}
