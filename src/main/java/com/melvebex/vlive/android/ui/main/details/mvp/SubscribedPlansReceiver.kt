/*
 * Handles a successful subscribed-plans request as a suspending callback: on the main thread it
 * hides progress and gives the received plans to the presenter's view, together with the page and
 * the isFromPlan flag it was built with.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.plan.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubscribedPlansReceiver(private val presenter: DetailsPresenter,
                                       private val page: Int,
                                       private val isFromPlan: Boolean) : suspend (List<Plan>) -> Unit {

    override suspend fun invoke(subscribedPlans: List<Plan>) {

        // View updates must happen on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            val view = presenter.view()
            // When the presenter has no view, the plans are discarded and no progress update
            // happens.
            view?.run {
                dismissProgress()
                onReceiveSubscribedContent(subscribedPlans, page, isFromPlan)

            }

        }

    }
}
