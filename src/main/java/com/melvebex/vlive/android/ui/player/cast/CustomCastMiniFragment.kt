package com.melvebex.vlive.android.ui.player.cast

import android.content.Context
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment
import dagger.android.support.AndroidSupportInjection

/**
 * The cast mini controller shown under the music player while a title plays on a cast device. It
 * is injected like the other screens, though it takes nothing.
 */
class CustomCastMiniFragment : MiniControllerFragment() {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
