/*
 * Reports an episode request failure to the presenter's view, tagging the error with
 * ApiType.API_EPISODE.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType

internal class EpisodeErrorNotifier(
    private val presenter: DetailListPresenter,
    private val error: ApiError
) {

    operator fun invoke() {
        // The safe call makes this a no-op when the view is null.
        presenter.view()?.onError(error, ApiType.API_EPISODE)
    }
}
