/*
 * Reports a failed payment initialisation to the presenter's view by running
 * PaymentInitErrorViewUpdater on the main dispatcher.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentInitErrorHandler(
    private val presenter: PlanPresenter
) : (ApiError) -> Unit {

    override fun invoke(e: ApiError) {
        // If the presenter has no attached view, no coroutine is launched and the error is
        // dropped.
        presenter.view()?.run {
            CoroutineScope(Dispatchers.Main).launch {
                PaymentInitErrorViewUpdater(this@run, e)()
            }
        }
    }
}
