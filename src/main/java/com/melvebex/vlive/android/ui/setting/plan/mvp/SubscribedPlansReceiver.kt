/*
 * Receives the subscribed plan list and hands it, with the four flags fixed at construction, to
 * SubscribedPlansHandler in a coroutine on the main dispatcher.
 */
package com.melvebex.vlive.android.ui.setting.plan.mvp

import com.api.model.plan.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubscribedPlansReceiver(
    private val presenter: PlanPresenter,
    private val isFromPaymentPage: Boolean,
    private val hasRenewOrReActivate: Boolean,
    private val navigatePaymentScreen: Boolean,
    private val navigateHomePage: Boolean
) : suspend (List<Plan>) -> Unit {

    override suspend fun invoke(plans: List<Plan>) {
        // The coroutine is launched but not awaited, so invoke returns without waiting for
        // SubscribedPlansHandler to finish; each call creates a new CoroutineScope.
        CoroutineScope(Dispatchers.Main).launch {
            SubscribedPlansHandler(
                presenter, plans, isFromPaymentPage,
                hasRenewOrReActivate, navigatePaymentScreen, navigateHomePage
            )()
        }
    }
}
