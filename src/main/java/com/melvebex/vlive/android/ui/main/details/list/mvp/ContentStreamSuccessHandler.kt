/*
 * Passes a received Stream to the presenter's view on the main thread, with the availability id
 * and check mode that were fixed when the handler was built.
 */
package com.melvebex.vlive.android.ui.main.details.list.mvp

import com.api.model.Stream
import com.melvebex.vlive.android.base.AvailabilityCheckMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentStreamSuccessHandler(private val presenter: DetailListPresenter,
                                   private val availabilityId: String,
                                   private val availabilityActionMode: AvailabilityCheckMode): (Stream) -> Unit {
    override fun invoke(stream: Stream) {
        CoroutineScope(Dispatchers.Main).launch {
            presenter.view()?.let {
                it.dismissProgress()
                // The id and mode are forwarded unchanged, and a null view drops the stream.
                it.onContentStreamReceive(stream, availabilityId, availabilityActionMode)
            }
        }
    }
}
