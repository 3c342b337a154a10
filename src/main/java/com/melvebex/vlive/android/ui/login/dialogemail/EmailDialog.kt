/*
 * Collects an e-mail address in a dialog and hands a well-formed one to a FaceBookEmailListener.
 * The listener set by newInstance lives only in a field, so after the framework recreates the
 * dialog, onViewCreated looks it up again in the parent fragment, a sibling fragment or the
 * activity. Proceed trims the input. A legal address dismisses the dialog and then calls
 * onEmailGet; anything else shows an error and keeps the dialog open.
 */
package com.melvebex.vlive.android.ui.login.dialogemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melvebex.core.extensions.isLegalEmail
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.DialogFacebookEmailBinding

/** Asks for the e-mail address a Facebook account did not share, for signing up with it. */
class EmailDialog : DialogFragment() {

    /**
     * Null when the framework recreated the dialog instead of newInstance building it;
     * onViewCreated then fills it in.
     */
    private var listener: FaceBookEmailListener? = null
    private lateinit var binding: DialogFacebookEmailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFacebookEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host shows this dialog beside itself, so a restored dialog finds it among its siblings.
        if (listener == null) listener = parentFragment as? FaceBookEmailListener
            ?: parentFragmentManager.fragments.firstOrNull { it is FaceBookEmailListener } as? FaceBookEmailListener
            ?: activity as? FaceBookEmailListener
        binding.textTitle.setText(R.string.email_required)
        binding.textMessage.setText(R.string.facebook_email_message)
        binding.imageButtonClose.setOnClickListener { dismiss() }
        binding.buttonProceed.setOnClickListener {
            // Spaces at either end are dropped before the check, so the listener receives the
            // trimmed address.
            val email = binding.editEmail.text.toString().trim()
            if (email.isLegalEmail()) {
                dismiss()
                // If no listener was found, the dialog still closes and the address goes nowhere.
                listener?.onEmailGet(email)
            } else {
                binding.textEmailMessage.setText(R.string.error_invalid_email)
            }
        }
    }

    interface FaceBookEmailListener {
        fun onEmailGet(email: String)
    }

    companion object {
        fun newInstance(listener: FaceBookEmailListener): DialogFragment = EmailDialog().apply { this.listener = listener }
    }
}
