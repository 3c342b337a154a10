/*
 * Non-cancelable progress dialog, plus helpers that take a possibly null dialog and change it only
 * when its state differs.
 */
package com.melvebex.vlive.android.ui.load

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.annotation.LayoutRes

/**
 * The app's blocking progress dialog: a spinner, or the given layout, over the screen.
 */
class LoadDialog(context: Context, @LayoutRes layout: Int? = null) : Dialog(context) {
    init {
        // Neither back nor an outside touch closes it; only dismissProgress or dismiss does.
        setCancelable(false)
        if (layout != null) setContentView(layout) else setContentView(ProgressBar(context))
        // The window background is transparent, so only the spinner or layout shows, not a dialog
        // frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

fun showProgress(loadDialog: LoadDialog?) = loadDialog.showProgress()

fun dismissProgress(loadDialog: LoadDialog?) = loadDialog.dismissProgress()

/**
 * Both extensions and the top-level functions above would compile to the same static name and
 * parameter type; these JvmNames avoid that clash.
 */
@JvmName("showLoadDialog")
fun LoadDialog?.showProgress() {
    // The isShowing check makes repeated calls harmless: the dialog is never shown twice.
    if (this != null && !isShowing) show()
}

@JvmName("dismissLoadDialog")
fun LoadDialog?.dismissProgress() {
    if (this != null && isShowing) dismiss()
}
