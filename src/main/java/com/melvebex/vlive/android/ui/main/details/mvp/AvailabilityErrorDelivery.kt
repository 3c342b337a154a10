/*
 * Hides the progress indicator, then reports an availability ApiError to the presenter's view,
 * skipping both when view() returns null.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.melvebex.api.ApiError

class AvailabilityErrorDelivery(private val presenter: DetailsPresenter,
                                private val e: ApiError) {
    fun invokeSuspend() {
        presenter?.view()?.let {
            it.dismissProgress()
            it.onError(e)
        }
    }
}
