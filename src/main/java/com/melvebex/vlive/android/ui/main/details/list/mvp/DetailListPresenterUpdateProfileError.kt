/*
 * Hides progress and forwards the ApiError to the presenter's view, doing nothing when view()
 * returns null.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError

internal class DetailListPresenterUpdateProfileError(
    private val presenter: DetailListPresenter,
    private val error: ApiError
) {
    fun report() {
        presenter.view()?.apply {
            dismissProgress()
            onError(error)
        }
    }
}
