/*
 * Reports an API error to the presenter's view on the main dispatcher, showing the error first and
 * then hiding progress.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApiErrorHandler(private val presenter: PlanPresenter) : Function1<ApiError, Unit> {

    override fun invoke(error: ApiError) {
        CoroutineScope(Dispatchers.Main).launch {
            // If view() returns null, nothing is shown.
            presenter.view()?.apply {
                onError(error)
                hideProgress()
            }
        }
    }
}
