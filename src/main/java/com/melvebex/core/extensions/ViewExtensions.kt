package com.melvebex.core.extensions

import android.text.Layout
import android.view.ViewTreeObserver
import android.widget.TextView

// Reports once, before the next draw, whether the last visible line of the text is ellipsized.
inline fun TextView?.isEllipsized(crossinline ellipsize : (Boolean) -> Unit){
    // A null TextView registers nothing and never calls back.
    val text =  this?: return
    val vto = text.viewTreeObserver
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Before the first layout there is no Layout, so no callback is made, but the listener
            // is still removed.
            val lineCount = text.layout?.lineCount?:0
            if (lineCount > 0) {
                val ellipsisCount = text.layout?.getEllipsisCount(lineCount - 1)?:0
                ellipsize( ellipsisCount > 0)
            }
            // Removed after one pass so it reports once; returning true lets the draw go ahead.
            text.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }
    vto.addOnPreDrawListener(listener)
}
