/*
 * Shows a trial-cancellation API error in the plan view, switching to the main dispatcher and
 * hiding progress first.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CancelTrialPlanErrorHandler(private val presenter: PlanPresenter) {
    fun handle(e: ApiError) {
        CoroutineScope(Dispatchers.Main).launch {
            // Skipped when no view is attached.
            presenter.view()?.apply {
                hideProgress()
                onError(e)
            }
        }
    }
}
