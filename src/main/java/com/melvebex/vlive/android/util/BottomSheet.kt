/*
 * Each call builds a new dialog and inflates the sheet layout. A tap on either row dismisses the
 * dialog first and then calls the matching listener method, so the sheet is already closed when
 * the picker opens.
 */
package com.melvebex.vlive.android.util

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvebex.vlive.android.databinding.DialogTicketDocumentBinding

/**
 * The sheet that asks where an attachment comes from: the gallery or the documents.
 */
object BottomSheet {

    interface BottomSheetClickListener {
        fun galleryClicked()
        fun documentClicked()
    }

    fun showBottomSheet(activity: Activity, listener: BottomSheetClickListener) {
        val dialog = BottomSheetDialog(activity)
        val binding = DialogTicketDocumentBinding.inflate(LayoutInflater.from(activity))
        binding.layoutGallery.setOnClickListener {
            dialog.dismiss()
            listener.galleryClicked()
        }
        binding.layoutDocument.setOnClickListener {
            dialog.dismiss()
            listener.documentClicked()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
