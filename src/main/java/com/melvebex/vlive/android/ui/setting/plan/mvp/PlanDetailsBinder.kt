/*
 * Binds a plan list to the presenter's view with the renew-or-reactivate flag always false, then
 * hides progress.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.plan.Plan

class PlanDetailsBinder(private val presenter: PlanPresenter) {

    suspend operator fun invoke(planList: List<Plan>) {
        presenter.view()?.apply {
            bindPlans(planList, hasRenewOrReActivate = false)
            hideProgress()
        }
    }
}
