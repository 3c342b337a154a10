package com.melvebex.vlive.android.ui.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.DialogCancellationBinding

/**
 * Asks why a subscription is cancelled. reasons maps each reason's text to its
 * isReasonMandatory flag ("true": a comment is required); the first entry is the placeholder.
 */
class CancellationDialog : BottomSheetDialogFragment() {

    private var listener: CancellationDialogListener? = null
    private var reasons: Map<String, String?> = emptyMap()
    private lateinit var binding: DialogCancellationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost the listener and reasons that newInstance
        // gave it, so it closes instead of offering reasons whose choice reaches no one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCancellationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val texts = reasons.keys.toList()
        binding.spinnerReason.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, texts)
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonSubmit.setOnClickListener {
            val position = binding.spinnerReason.selectedItemPosition
            val comment = binding.editTextComment.text?.toString()?.trim().orEmpty()
            when {
                position <= 0 -> context.toast(R.string.please_select_reason)
                reasons[texts[position]] == "true" && comment.isEmpty() -> context.toast(R.string.reason_mandatory)
                else -> {
                    dismiss()
                    listener?.onTextGet(listOf(texts[position], comment).filter { it.isNotEmpty() }.joinToString(": "))
                }
            }
        }
    }

    interface CancellationDialogListener {
        fun onTextGet(comment: String)
    }

    companion object {
        fun newInstance(listener: CancellationDialogListener, reasons: MutableMap<String, String?>) =
            CancellationDialog().apply {
                this.listener = listener
                this.reasons = reasons
            }
    }
}
