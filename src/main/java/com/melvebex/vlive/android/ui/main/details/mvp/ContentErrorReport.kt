/*
 * Dismisses progress and passes the ApiError to the view, but only when a view is attached.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.melvebex.api.ApiError

internal fun DetailsPresenter.reportContentError(e: ApiError) {
    view()?.let {
        it.dismissProgress()
        it.onError(e)
    }
}
