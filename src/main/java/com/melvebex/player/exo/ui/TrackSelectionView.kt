package com.melvebex.player.exo.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The list of one kind of track (quality, audio or subtitles) in the track selection dialog.
 */
class TrackSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
