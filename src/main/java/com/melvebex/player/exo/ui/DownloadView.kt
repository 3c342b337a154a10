package com.melvebex.player.exo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melvebex.player.exo.R

/**
 * Download button of a content item: the download state views of mob_download_view.
 */
class DownloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.mob_download_view, this, true)
    }
}
