/*
 * Reports a related-content failure to the presenter's view, tagged with ApiType.API_RELATED, when
 * invoked.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType

internal class RelatedErrorNotifier(
    private val presenter: DetailListPresenter,
    private val error: ApiError
) {

    operator fun invoke() {
        presenter.view()?.onError(error, ApiType.API_RELATED)
    }
}
