/*
 * Passes a successful trial cancellation result to the plan view on the main dispatcher once
 * progress is hidden.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CancelTrialPlanSuccessHandler(private val presenter: PlanPresenter) {
    fun handle(success: Success) {
        CoroutineScope(Dispatchers.Main).launch {
            // Nothing runs if view() returns null.
            presenter.view()?.apply {
                hideProgress()
                onCancelTrialSuccess(success)
            }
        }
    }
}
