package com.melvebex.vlive.android.util

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.DimenRes
import com.melvebex.vlive.android.databinding.ItemAddDocumentBinding
import java.io.File

/**
 * Shows file in the attachment container layout, with a button that removes it from there and
 * from fileList.
 */
fun addRemoveFile(context: Context, file: File, fileList: ArrayList<File>, layout: View) {
    val container = layout as ViewGroup
    val binding = ItemAddDocumentBinding.inflate(LayoutInflater.from(context), container, false)
    binding.textDocumentName.text = file.name
    binding.progressBar.visibility = View.GONE
    binding.buttonCancel.setOnClickListener {
        fileList.remove(file)
        container.removeView(binding.root)
    }
    container.addView(binding.root)
}

/**
 * Whether the soft keyboard is open over rootView (it hides more than a quarter of the window)
 * while editText has the focus.
 */
fun keyBoardUtil(rootView: View, editText: EditText): Boolean {
    val visible = Rect()
    rootView.getWindowVisibleDisplayFrame(visible)
    val height = rootView.rootView.height
    return editText.hasFocus() && height - visible.height() > height / 4
}

/** The dimension in pixels, 0 without a context. */
fun getDimension(context: Context?, @DimenRes id: Int): Int = context?.resources?.getDimensionPixelSize(id) ?: 0

@JvmName("getDimensionOf")
fun Context?.getDimension(@DimenRes id: Int): Int = getDimension(this, id)
