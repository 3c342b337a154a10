/*
 * Hands a received payment status to the presenter's view on the main dispatcher, hiding progress
 * before the status is delivered.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.payment.PaymentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentStatusHandler(private val presenter: PlanPresenter) : Function1<PaymentStatus, Unit> {

    override fun invoke(paymentStatus: PaymentStatus) {
        // invoke returns before the view is updated.
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.apply {
                hideProgress()
                onPaymentStatusReceive(paymentStatus)
            }
        }

    }
}
