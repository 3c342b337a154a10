/*
 * Delivers a successful subscription cancellation to the plan view on the main dispatcher, after
 * hiding progress.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CancelSubscriptionSuccessHandler(private val presenter: PlanPresenter){
    fun handle(success: Success) {
        // A fresh main-dispatcher scope per call lets callers invoke this off the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.apply {
                hideProgress()
                onSubscriptionCancelled(success)
            }
        }
    }
}
