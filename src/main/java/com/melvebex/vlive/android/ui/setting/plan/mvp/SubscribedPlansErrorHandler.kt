package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.melvebex.api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubscribedPlansErrorHandler(
    private val presenter: PlanPresenter,
    private val hasRenewOrReActivate: Boolean,
    private val navigatePaymentScreen: Boolean
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(e: ApiError) {
        // Load the plain plan list first, then report the error on the main thread
        presenter.getPlanList(hasRenewOrReActivate = hasRenewOrReActivate)
        // Reported only after getPlanList has returned, so the error reaches the view after that
        // reload was started.
        CoroutineScope(Dispatchers.Main).launch {
            SubscribedPlansErrorReporter(presenter, e, navigatePaymentScreen)()
        }
    }
}
