/*
 * Delivers subscribed plans to the presenter's view on the main dispatcher, closing progress first
 * and passing the page.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.api.model.plan.Plan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubscribedPlansHandler(
    private val presenter: DetailListPresenter,
    private val page: Int
) {

    operator fun invoke(list: List<Plan>) {
        // Switching to Dispatchers.Main lets background callers invoke this.
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.apply {
                dismissProgress()
                onReceiveSubscribedContent(list, page)
            }
        }
    }
}
