/*
 * Hides progress, then reports a content-loading ApiError to the presenter's view, doing nothing
 * when view() returns null.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.melvebex.api.ApiError

class ContentErrorDelivery(private val presenter: DetailsPresenter,
                           private val e: ApiError) {
    fun invokeSuspend() {
        presenter?.view()?.let {
            it.dismissProgress()
            it.onError(e)
        }
    }
}
