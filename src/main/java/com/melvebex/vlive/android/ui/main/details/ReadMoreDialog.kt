/*
 * Shows a title and a description, read from the fragment's arguments under the keys "title" and
 * "description", in a dialog with the app's dialog style and a close button that dismisses it.
 */
package com.melvebex.vlive.android.ui.main.details

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.DialogReadMoreBinding

class ReadMoreDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
        val viewBinding = DialogReadMoreBinding.inflate(layoutInflater)

        // Each argument goes through toString, so a value of any type is shown as its string form.
        viewBinding.labelTitle.text = arguments?.get("title").toString()
        viewBinding.labelDescription.text = arguments?.get("description").toString()

        viewBinding.imageButtonClose.setOnClickListener {
            dismiss()
        }

        dialog.setContentView(viewBinding.root)
        return dialog
    }

}
