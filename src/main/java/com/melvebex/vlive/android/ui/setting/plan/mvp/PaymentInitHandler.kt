/*
 * Delivers a successful PaymentInit to the presenter's view by launching PaymentInitViewUpdater on
 * the main dispatcher.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.payment.PaymentInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentInitHandler(private val presenter: PlanPresenter) : (PaymentInit) -> Unit {

    override fun invoke(paymentInit: PaymentInit) {
        // With no attached view, the result is discarded and nothing is launched.
        presenter.view()?.run {
            CoroutineScope(Dispatchers.Main).launch {
                PaymentInitViewUpdater(this@run, paymentInit)()
            }
        }
    }
}
