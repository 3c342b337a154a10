/*
 * Hides progress and tells the view, if present, that renewal succeeded.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

internal suspend fun PlanPresenter.notifyRenewPlanSuccess() {

    view()?.let {
        it.hideProgress()
        it.onRenewSuccess()
    }
}
