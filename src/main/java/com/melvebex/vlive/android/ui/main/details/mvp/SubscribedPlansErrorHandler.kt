/*
 * Handles errors from the subscribed-plans request as a suspending callback: on the main thread it
 * hides progress and passes the error to the presenter's view, tagged as API_SUBSCRIBED_PLAN.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.melvebex.api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubscribedPlansErrorHandler(private val presenter: DetailsPresenter) : suspend (ApiError) -> Unit {

    /**
     * Does not wait for the view update; it launches a separate main-thread coroutine and returns.
     */
    override suspend fun invoke(error: ApiError) {
        // View updates must happen on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            val view = presenter.view()
            view?.run {
                dismissProgress()
                onError(error, ApiType.API_SUBSCRIBED_PLAN)
            }
        }
    }
}
