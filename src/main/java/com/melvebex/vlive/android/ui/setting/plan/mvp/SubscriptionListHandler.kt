/*
 * Ends the loading state when a subscription list arrives by hiding the view's progress indicator,
 * if a view is attached.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.plan.Plan

internal class SubscriptionListHandler(
    private val presenter: PlanPresenter
) : suspend (List<Plan>) -> Unit {

    override suspend fun invoke(list: List<Plan>) {
        presenter.view()?.hideProgress()
    }
}
