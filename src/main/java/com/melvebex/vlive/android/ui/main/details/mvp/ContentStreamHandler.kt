/*
 * Forwards a received Stream to the details view on the main thread. Along with it go the
 * availability id, check mode, content and initial-check flag that were captured when the handler
 * was built.
 */
package com.melvebex.vlive.android.ui.main.details.mvp

import com.api.model.Stream
import com.api.model.content.Content
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContentStreamHandler(
    private val presenter: DetailsPresenter,
    private val availabilityId: String,
    private val availabilityActionMode: AvailabilityCheckMode,
    private val content: Content,
    private val isFromInitialCheck: Boolean
) : kotlin.jvm.functions.Function1<Stream, Unit> {

    override fun invoke(uStream: Stream) {
        CoroutineScope(Dispatchers.Main).launch {

            // If view() is null, the stream is dropped; otherwise progress is dismissed before the
            // stream is handed to the view.
            presenter.view()?.apply {
                dismissProgress()

                onContentStreamReceive(
                    uStream,
                    availabilityId,
                    availabilityActionMode,
                    content, isFromInitialCheck
                )
            }
        }

    }
}
