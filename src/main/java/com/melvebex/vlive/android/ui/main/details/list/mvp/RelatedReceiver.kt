/*
 * Delivers related-content ListInfo to the presenter's view when invoked, or drops it without a
 * view.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.vlive.android.ui.main.details.model.ListInfo

internal class RelatedReceiver(
    private val presenter: DetailListPresenter,
    private val info: ListInfo
) {

    operator fun invoke() {
        presenter.view()?.onRelatedContentReceived(info)
    }
}
