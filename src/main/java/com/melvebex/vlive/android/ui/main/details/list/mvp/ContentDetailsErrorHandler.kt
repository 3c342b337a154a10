/*
 * Delivers an ApiError to the presenter's view on the main thread, hiding the progress indicator
 * before reporting the error.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentDetailsErrorHandler(private val presenter: DetailListPresenter): (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        CoroutineScope(Dispatchers.Main).launch {
            // When view() returns null, nothing runs and the error is dropped.
            presenter.view()?.let {
                it.dismissProgress()
                it.onError(error)
            }
        }
    }
}
