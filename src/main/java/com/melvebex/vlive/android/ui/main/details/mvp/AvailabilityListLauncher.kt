/*
 * Carries availability results to the main thread; isFromPlan is fixed for each launcher, and
 * every list given to invoke goes through AvailabilityListDelivery.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.AvailabilityData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvailabilityListLauncher(private val presenter: DetailsPresenter, private val isFromPlan: Boolean) {
    operator fun invoke(list: List<AvailabilityData>) {
        // The launch is queued on the main dispatcher, so invoke returns before the view is
        // updated.
        CoroutineScope(Dispatchers.Main).launch {
            AvailabilityListDelivery(presenter, list, isFromPlan).invokeSuspend()
        }
    }
}
