/*
 * Hides progress, then passes received availability data and its isFromPlan flag to the
 * presenter's view; nothing happens when view() returns null.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.AvailabilityData

class AvailabilityListDelivery(private val presenter: DetailsPresenter,
                               private val list: List<AvailabilityData>,
                               private val isFromPlan: Boolean) {
    fun invokeSuspend() {
        presenter?.view()?.let {
            it.dismissProgress()
            it.onAvailablityReceive(list, isFromPlan)
        }
    }
}
