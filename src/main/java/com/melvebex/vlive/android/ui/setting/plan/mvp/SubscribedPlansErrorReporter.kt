/*
 * Reports a subscribed-plans ApiError to the view, tagged "SUBSCRIBED" and carrying
 * navigatePaymentScreen; SubscribedPlansErrorHandler launches it on the main dispatcher after
 * requesting the plan list.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError

internal class SubscribedPlansErrorReporter(
    private val presenter: PlanPresenter,
    private val e: ApiError,
    private val navigatePaymentScreen: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        val view = presenter.view() ?: return
        view.hideProgress()
        view.onError(e, "SUBSCRIBED", navigatePaymentScreen)
    }
}
