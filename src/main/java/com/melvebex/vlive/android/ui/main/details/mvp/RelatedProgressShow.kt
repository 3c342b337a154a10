/*
 * Shows the related-content progress indicator on the presenter's view, when view() returns one.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

class RelatedProgressShow(private val presenter: DetailsPresenter) {
    fun invokeSuspend() {
        presenter?.view()?.showRelatedApiProgress()
    }
}
