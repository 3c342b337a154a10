/*
 * A FrameLayout that fills itself from a layout resource when it is constructed, so it needs no
 * setup after inflation.
 */
package com.melvebex.player.core.ui.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melvebex.player.core.R

/**
 * The player's playlist panel (mob_play_list).
 */
class PlayListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // With attachToRoot set to true, the inflated views become this view's children.
        LayoutInflater.from(context).inflate(R.layout.mob_play_list, this, true)
    }
}
