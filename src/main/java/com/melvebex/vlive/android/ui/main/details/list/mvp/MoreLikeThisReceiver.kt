/*
 * Passes the received more-like-this ListInfo to the presenter's view, skipping it when no view
 * exists.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.vlive.android.ui.main.details.model.ListInfo

internal class MoreLikeThisReceiver(
    private val presenter: DetailListPresenter,
    private val info: ListInfo
) {

    operator fun invoke() {
        presenter.view()?.onMoreLikeThisContentReceived(info)
    }
}
