/*
 * Hides progress and routes the plan list by checkSubscription: to subscriptionData in check mode,
 * otherwise to bindPlans.
 */
package com.melvebex.vlive.android.ui.setting.mvp

import com.api.model.plan.Plan

internal fun SettingPresenter.getSubscribedPlansSuccess(checkSubscription: Boolean, subscribedPlan: List<Plan>, page: Int) {
    view()?.let {
        it.hideProgress()
        // page is used only by the bindPlans branch; the check-mode branch ignores it.
        if (checkSubscription) {
            it.subscriptionData(subscribedPlan)
        } else
            it.bindPlans(subscribedPlan, page)
    }
}
