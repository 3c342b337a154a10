/*
 * Holds a subscribed plan list and four flags fixed at construction; on invoke it hides progress,
 * then passes them all to the view.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.plan.Plan

class SubscribedPlansHandler(
    private val presenter: PlanPresenter,
    private val subscribedPlan: List<Plan>,
    private val isFromPaymentPage: Boolean,
    private val hasRenewOrReActivate: Boolean,
    private val navigatePaymentScreen: Boolean,
    private val navigateHomePage: Boolean
) {

    /**
     * Takes no arguments, so each call delivers the same values again; nothing happens if view()
     * returns null.
     */
    suspend operator fun invoke() {
        presenter.view()?.apply {
            hideProgress()
            onSubscribedContentReceive(
                subscribedPlan,
                isFromPaymentPage = isFromPaymentPage,
                hasRenewOrReActivate = hasRenewOrReActivate,
                navigatePaymentScreen = navigatePaymentScreen,
                navigateHomePage = navigateHomePage
            )
        }
    }
}
