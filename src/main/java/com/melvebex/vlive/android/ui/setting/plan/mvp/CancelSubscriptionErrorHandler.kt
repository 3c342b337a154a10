/*
 * Hands a subscription-cancellation API error to the plan view on the main dispatcher, clearing
 * the progress indicator first.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CancelSubscriptionErrorHandler(private val presenter: PlanPresenter) {
    fun handle(e: ApiError) {
        CoroutineScope(Dispatchers.Main).launch {
            // With no view attached, the error is dropped.
            presenter.view()?.apply {
                hideProgress()
                onError(e)
            }
        }
    }
}
