/*
 * Hides progress and hands a start-trial error to the view, if present.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError

internal suspend fun PlanPresenter.notifyStartTrialError(error: ApiError) {

    view()?.let {
        it.hideProgress()
        it.onError(error)
    }
}
