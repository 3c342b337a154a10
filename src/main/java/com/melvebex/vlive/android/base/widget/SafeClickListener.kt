package com.melvebex.vlive.android.base.widget

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only if the previous one passed at least a second ago, so a double tap acts
 * once.
 */
class SafeClickListener(private val onSafeClick: (View?) -> Unit) : View.OnClickListener {

    private var lastClick: Long? = null

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick?.let { now - it < INTERVAL } == true) return
        lastClick = now
        onSafeClick(v)
    }

    private companion object {
        const val INTERVAL = 1000L
    }
}
