/*
 * Hides progress and hands a renew-plan error to the view, if present.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError

internal suspend fun PlanPresenter.notifyRenewPlanError(error: ApiError) {

    view()?.let {
        it.hideProgress()
        it.onError(error)
    }

}
