/*
 * Reports a failed stream request to the presenter's view on the main thread, hiding progress
 * first.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentStreamErrorHandler(private val presenter: DetailListPresenter) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.let {
                it.dismissProgress()
                // Unlike the content-details error handler, this passes API_CONTENT_STREAM, so the
                // error is tagged with its source call.
                it.onError(error, ApiType.API_CONTENT_STREAM)
            }
        }
    }
}
