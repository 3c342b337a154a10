/*
 * Reports a confirmed in-app payment status to the plan view on the main dispatcher after hiding
 * progress.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.payment.PaymentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConfirmInAppPaymentSuccessHandler(private val presenter: PlanPresenter) {
    fun handle(status: PaymentStatus) {
        CoroutineScope(Dispatchers.Main).launch {
            // Dropped if no view is attached when this runs.
            presenter.view()?.apply {
                hideProgress()
                onInAppBillingSuccess(status)
            }
        }
    }

}
