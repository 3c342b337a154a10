/*
 * Hides progress and forwards a subscription ApiError to the view; both steps are skipped when the
 * presenter has no view.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError

internal class SubscriptionErrorHandler(
    private val presenter: PlanPresenter
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(e: ApiError) {
        presenter.view()?.apply {
            hideProgress()
            onError(e)
        }
    }
}
