/*
 * Answers the checkout presenter. The sandbox flag is read from the stored config's feature flags.
 * Status requests go to the payment API under the CHECKOUT provider name, with the callbacks
 * passed through.
 */
package com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp

import com.api.db.PrefManager
import com.api.model.payment.PaymentStatus
import com.api.model.payment.credentials.CheckoutCredential
import com.api.request.handler.PaymentApiHandler
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.ui.payment.gateway.GWProvider
import javax.inject.Inject

class CheckoutRepository @Inject constructor(
    private val paymentApiHandler: PaymentApiHandler,
    private val prefManager: PrefManager
) : CheckoutContract.Repository {

    /**
     * Nothing to cancel: this class keeps no request state.
     */
    override fun cancel() {}

    /** True runs the card form against the gateway's sandbox. */
    override fun getPgEnvironment(): Boolean? = prefManager.appConfig?.featureEnabled?.checkoutPgEnvSandbox

    /**
     * The provider name is fixed here, so callers only supply the reference and credential.
     */
    override suspend fun getPaymentStatus(
        referenceId: String,
        referenceData: CheckoutCredential,
        success: (PaymentStatus) -> Unit,
        error: (ApiError) -> Unit
    ) = paymentApiHandler.getPaymentStatus(referenceId, GWProvider.CHECKOUT.name, referenceData, success, error)
}
