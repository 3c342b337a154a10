/*
 * Binds a plan list to the presenter's view, then hides progress; unlike PlanDetailsBinder, the
 * renew-or-reactivate flag comes from the constructor.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.plan.Plan

class PlanListBinder(private val presenter: PlanPresenter, private val hasRenewOrReActivate: Boolean) {

    suspend operator fun invoke(planList: List<Plan>) {
        presenter.view()?.apply {
            bindPlans(planList, hasRenewOrReActivate = hasRenewOrReActivate)
            hideProgress()
        }
    }
}
