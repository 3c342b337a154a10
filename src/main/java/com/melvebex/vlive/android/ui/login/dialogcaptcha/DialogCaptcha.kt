package com.melvebex.vlive.android.ui.login.dialogcaptcha

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.api.model.Captcha
import com.bumptech.glide.Glide
import com.melvebex.vlive.android.databinding.FragmentVerifycaptchaBinding

/**
 * Shows a captcha image and hands the typed characters to the listener, with this dialog so the
 * listener can close it once the answer is accepted. "Another" asks the listener for a new one.
 */
class DialogCaptcha : DialogFragment() {

    private var listener: CaptchaListener? = null
    private lateinit var binding: FragmentVerifycaptchaBinding

    /** The captcha shown, null when none was given. */
    val captcha: Captcha? get() = arguments?.getString(REFERENCE_ID)?.let { Captcha(it, arguments?.getString(IMAGE)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host shows this dialog beside itself, so a restored dialog finds it among its siblings.
        if (listener == null) listener = parentFragment as? CaptchaListener
            ?: parentFragmentManager.fragments.firstOrNull { it is CaptchaListener } as? CaptchaListener
            ?: context as? CaptchaListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerifycaptchaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        captcha?.image?.let { Glide.with(this).load(it).into(binding.imageCaptcha) }
        binding.buttonVerify.setOnClickListener {
            listener?.onTextGet(binding.editCharacters.text.toString().trim(), dialog)
        }
        binding.textAnotherCharacters.setOnClickListener {
            dismiss()
            listener?.resendCaptcha()
        }
    }

    interface CaptchaListener {
        fun onTextGet(textCharacter: String, dialog: Dialog?)
        fun resendCaptcha()
    }

    companion object {
        private const val REFERENCE_ID = "referenceid"
        private const val IMAGE = "image"

        fun newInstance(listener: CaptchaListener, captcha: Captcha?): DialogFragment = DialogCaptcha().apply {
            this.listener = listener
            arguments = bundleOf(REFERENCE_ID to captcha?.referenceid, IMAGE to captcha?.image)
        }
    }
}
