/*
 * Passes the PaymentInit to the view's success callback and only then hides progress, the reverse
 * of the order used on the error path.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.payment.PaymentInit

internal class PaymentInitViewUpdater(
    private val view: PlanContract.View,
    private val paymentInit: PaymentInit
) : suspend () -> Unit {

    override suspend fun invoke() {
        view.onInitPaymentSuccess(paymentInit)
        view.hideProgress()
    }
}
