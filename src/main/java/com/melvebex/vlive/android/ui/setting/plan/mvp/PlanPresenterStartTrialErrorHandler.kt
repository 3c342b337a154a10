/*
 * Reports a start-trial error to the view on the main dispatcher, returning without waiting for it
 * to run.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PlanPresenter.startTrialError(error: ApiError) {
    CoroutineScope(Dispatchers.Main).launch {
        notifyStartTrialError(error)
    }
}
