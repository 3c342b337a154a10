/*
 * Reports a failed content-stream request to the presenter's view: when invoked, it switches to
 * the main thread, hides the progress indicator and passes the error on with the initial-check
 * flag it was built with.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.melvebex.api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContentStreamErrorHandler(private val presenter: DetailsPresenter,
                                         private val isFromInitialCheck: Boolean) : (ApiError) -> Unit {


    /**
     * Returns at once, because the view update runs later in a separate main-thread coroutine.
     */
    override fun invoke(error: ApiError) {

        // View updates must happen on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            val view = presenter.view()
            // If no view is attached, the error is dropped and nothing is shown.
            view?.run {
                dismissProgress()
                onContentStreamError(error, isFromInitialCheck)
            }

        }
    }
}
