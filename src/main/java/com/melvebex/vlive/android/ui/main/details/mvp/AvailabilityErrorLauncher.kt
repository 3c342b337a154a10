/*
 * Moves delivery of an availability ApiError onto the Android main thread by launching
 * AvailabilityErrorDelivery in a new coroutine.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.melvebex.api.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvailabilityErrorLauncher(private val presenter: DetailsPresenter) {
    operator fun invoke(e: ApiError) {
        // A new scope is made for each call; invoke returns at once and the delivery runs later.
        CoroutineScope(Dispatchers.Main).launch {
            AvailabilityErrorDelivery(presenter, e).invokeSuspend()
        }
    }
}
