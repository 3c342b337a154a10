/*
 * Forwards an in-app payment confirmation error response to the plan view on the main dispatcher,
 * hiding progress beforehand.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.ApiErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConfirmInAppPaymentErrorHandler(private val presenter: PlanPresenter) {
    fun handle(response: ApiErrorResponse) {
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.apply {
                hideProgress()
                // Takes an ApiErrorResponse, reported through onConfirmPaymentError rather than
                // onError.
                onConfirmPaymentError(response)
            }
        }
    }
}
