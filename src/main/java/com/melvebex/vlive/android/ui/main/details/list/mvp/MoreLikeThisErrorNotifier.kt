/*
 * Reports a more-like-this failure to the presenter's view when invoked, tagged with
 * ApiType.API_RELATED.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType

internal class MoreLikeThisErrorNotifier(
    private val presenter: DetailListPresenter,
    private val error: ApiError
) {

    operator fun invoke() {
        // The tag used here is the same one RelatedErrorNotifier passes.
        presenter.view()?.onError(error, ApiType.API_RELATED)
    }
}
