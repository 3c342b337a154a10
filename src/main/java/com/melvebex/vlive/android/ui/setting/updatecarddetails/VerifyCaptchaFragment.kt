/*
 * Shows each captcha posted to the shared CardDetailsViewModel and posts back either the typed
 * answer or a request for a new captcha.
 */
package com.melvebex.vlive.android.ui.setting.updatecarddetails

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.FragmentVerifycaptchaBinding

/**
 * First step of updating the card: the captcha image and the characters typed from it.
 */
class VerifyCaptchaFragment : Fragment() {

    /**
     * Set in onCreateView and used in the observer and click listeners.
     */
    private lateinit var binding: FragmentVerifycaptchaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerifycaptchaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, like the other card pages.
        val viewModel = ViewModelProvider(requireParentFragment()).get(CardDetailsViewModel::class.java)
        // Each new captcha clears the typed text. A captcha with no image keeps the old picture
        // but still clears the text.
        viewModel.getCaptchaData().observe(viewLifecycleOwner) { captcha ->
            binding.editCharacters.setText("")
            // The image comes as an address or as Base64 data.
            val image = captcha.image ?: return@observe
            // The "http" prefix also covers https addresses. Otherwise everything up to the first
            // comma is dropped, so a "data:image/png;base64," header is removed; with no comma,
            // the whole string is decoded.
            if (image.startsWith("http")) Glide.with(this).load(image).into(binding.imageCaptcha)
            else Glide.with(this).load(Base64.decode(image.substringAfter(","), Base64.DEFAULT)).into(binding.imageCaptcha)
        }
        // Posts true so the parent fetches a new captcha.
        binding.textAnotherCharacters.setOnClickListener { viewModel.setCallCaptcha(true) }
        binding.buttonVerify.setOnClickListener {
            // Surrounding spaces are trimmed before the empty check.
            val text = binding.editCharacters.text?.trim().toString()
            // An empty answer shows a toast and posts nothing.
            if (text.isEmpty()) context.toast(R.string.entered_invalid_captcha)
            else viewModel.setVerifyCaptcha(text)
        }
    }
}
