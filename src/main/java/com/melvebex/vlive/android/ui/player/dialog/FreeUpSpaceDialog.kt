/*
 * Builds its dialog from the three sizes that createParameters stores in the arguments and formats
 * them into the description string. The free-up button opens the system internal storage settings,
 * and every button closes the dialog.
 */
package com.melvebex.vlive.android.ui.player.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.DialogFreeUpSpaceBinding

/**
 * Tells that a download does not fit in the free storage (sizes in GB) and leads to the storage
 * settings.
 */
class FreeUpSpaceDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
        val binding = DialogFreeUpSpaceBinding.inflate(layoutInflater)
        // requireArguments throws if the dialog was not made through createParameters, which
        // always sets arguments.
        val args = requireArguments()
        // The arguments go in the order file size, available, total, which must match the
        // placeholders of free_up_space_description.
        binding.textDialogDescription.text = getString(R.string.free_up_space_description,
            args.getDouble(FILE_SIZE), args.getDouble(AVAILABLE), args.getDouble(TOTAL))
        binding.btnFreeUpSpace.setOnClickListener {
            // The settings screen is started first, and the dialog is dismissed right after.
            startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.imageButtonClose.setOnClickListener { dismiss() }
        dialog.setContentView(binding.root)
        return dialog
    }

    companion object {
        private const val TOTAL = "total"
        private const val AVAILABLE = "available"
        private const val FILE_SIZE = "fileSize"

        fun createParameters(total: Double?, available: Double?, fileSize: Double?): FreeUpSpaceDialog =
            FreeUpSpaceDialog().apply {
                // A null size becomes 0.0, so the description shows zero instead of failing on a
                // missing key.
                arguments = bundleOf(TOTAL to (total ?: 0.0), AVAILABLE to (available ?: 0.0), FILE_SIZE to (fileSize ?: 0.0))
            }
    }
}
