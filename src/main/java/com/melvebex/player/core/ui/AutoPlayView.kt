package com.melvebex.player.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melvebex.player.core.R

/**
 * The "up next" card shown when a video ends (mob_auto_play).
 */
class AutoPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.mob_auto_play, this, true)
    }
}
