/*
 * Relays the player screen's stream registration to the repository and skips it when tracking is
 * off. It starts the view's init as soon as the view attaches.
 */
package com.melvebex.vlive.android.ui.player.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerPresenter @Inject constructor(
    private val repository: PlayerContract.Repository
) : PresenterImpl<PlayerContract.View>(), PlayerContract.Presenter {

    override fun attach(view: PlayerContract.View) {
        super.attach(view)
        // init runs synchronously inside attach, so the view must be ready for it when it
        // attaches.
        view()?.init()
    }

    override fun detach() {
        repository.cancel()
        super.detach()
    }

    /** A refused stream (too many devices) reaches the view, which stops playing. */
    override suspend fun startStream(contentId: String) {
        if (!repository.isStreamTracked()) return
        // Success is ignored; on error, the view is called from a coroutine on the main
        // dispatcher.
        repository.setSubscriberStream(contentId, {}, { error ->
            CoroutineScope(Dispatchers.Main).launch { view()?.onError(error) }
        })
    }

    override suspend fun stopStream(contentId: String) {
        if (!repository.isStreamTracked()) return
        // Both results are ignored, since the screen that asked is closing.
        repository.unsetSubscriberStream(contentId, {}, {})
    }

    override fun getDrmLicenseUrl(): String = repository.getDrmLicenseUrl()
}
