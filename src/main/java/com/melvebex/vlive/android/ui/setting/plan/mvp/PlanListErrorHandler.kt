/*
 * Hides the view's progress and then shows the error, running in the calling coroutine's context.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError

class PlanListErrorHandler(private val presenter: PlanPresenter) {

    suspend operator fun invoke(e: ApiError) {
        presenter.view()?.apply {
            hideProgress()
            onError(e)
        }
    }
}
