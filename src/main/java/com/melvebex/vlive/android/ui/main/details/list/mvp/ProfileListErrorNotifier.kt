/*
 * Ends the progress indicator and then reports a profile list failure to the presenter's view.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError

internal class ProfileListErrorNotifier(
    private val presenter: DetailListPresenter,
    private val error: ApiError
) {

    operator fun invoke() {
        presenter.view()?.apply {
            dismissProgress()
            // Uses the onError overload without an ApiType argument.
            onError(error)
        }
    }
}
