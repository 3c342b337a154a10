/*
 * Hides the progress indicator first, then passes the ApiError to onError; PaymentInitErrorHandler
 * launches it on the main dispatcher.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError

internal class PaymentInitErrorViewUpdater(
    private val view: PlanContract.View,
    private val e: ApiError
) : suspend () -> Unit {

    override suspend fun invoke() {
        view.hideProgress()
        view.onError(e)
    }
}
