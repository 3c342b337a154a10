/*
 * Takes a subscribed-plans failure and, on the main dispatcher, dismisses the view's progress
 * before reporting the error.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.melvebex.api.ApiError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubscribedPlansErrorHandler(
    private val presenter: DetailListPresenter
) {

    operator fun invoke(error: ApiError) {
        // A new scope on Dispatchers.Main is built per call, so any thread may invoke this.
        CoroutineScope(Dispatchers.Main).launch {
            // The view is read when the coroutine runs, not when invoked.
            presenter.view()?.apply {
                dismissProgress()
                onError(error)
            }
        }
    }
}
