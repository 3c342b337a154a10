/*
 * Visibility helpers for nullable views, which do nothing when the view is null, plus a helper
 * that dims the activity behind a dialog from the main thread. show, hide and inVisible all go
 * through setVisible, and only a change to VISIBLE from another state can fade in.
 */
package com.melvebex.vlive.android.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun View?.show(animate: Boolean = false) = this?.setVisible(View.VISIBLE, animate)

fun View?.hide(animate: Boolean = false) = this?.setVisible(View.GONE, animate)

fun View?.inVisible() = this?.setVisible(View.INVISIBLE, false)

private fun View.setVisible(visibility: Int, animate: Boolean) {
    // Fades in only when a view that is not yet visible becomes visible: alpha goes to 0, then
    // animates to 1. A view that is already VISIBLE keeps its alpha, and hiding is never animated.
    if (animate && visibility == View.VISIBLE && this.visibility != View.VISIBLE) {
        alpha = 0f
        animate().alpha(1f)
    }
    this.visibility = visibility
}

/**
 * Dims the activity behind the dialog while it shows. Callers run on any dispatcher, so the window
 * is changed on the main thread.
 */
@JvmName("applyBlurBackground")
fun Dialog.applyBlurDialogBackground(activity: Activity) = applyBlurDialogBackground(this, activity)

fun applyBlurDialogBackground(dialog: Dialog, activity: Activity) {
    CoroutineScope(Dispatchers.Main).launch {
        // Skips the dim when the activity is finishing by the time the main thread runs this.
        if (activity.isFinishing) return@launch
        dialog.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // 0 would leave the activity undimmed and 1 would black it out.
            setDimAmount(0.7f)
        }
    }
}
