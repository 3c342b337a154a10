/*
 * Hides the view's progress, then passes it the error; does nothing when view() returns null.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError

class PlanDetailsErrorHandler(private val presenter: PlanPresenter) {

    suspend operator fun invoke(e: ApiError) {
        presenter.view()?.apply {
            hideProgress()
            onError(e)
        }
    }
}
