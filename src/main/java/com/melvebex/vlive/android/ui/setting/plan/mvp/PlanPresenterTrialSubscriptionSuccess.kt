/*
 * Hides progress and hands the trial subscription to the view; skipped when view() is null.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.payment.Subscription

internal suspend fun PlanPresenter.notifyTrialSubscriptionSuccess(
    data: Subscription
) {

    view()?.let {
        it.hideProgress()
        it.onTrialSubscriptionSuccess(data)
    }
}
