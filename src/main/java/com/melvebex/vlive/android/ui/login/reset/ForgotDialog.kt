/*
 * Runs the forgot-password flow in a bottom sheet built by newInstance, which stores the look-up
 * type by name and the user data in the arguments. On first creation it asks the presenter to send
 * an OTP. The update button passes the trimmed OTP and the new password to confirmForgotPassword,
 * and both calls run in lifecycleScope. Results come back as progress toggles, onOtpSent filling
 * the description, onError writing to textMessage, and onPasswordChanged toasting the server's
 * message and dismissing.
 */
package com.melvebex.vlive.android.ui.login.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.api.model.LookUpType
import com.api.model.Success
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.databinding.DialogForgotBinding
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotContract
import kotlinx.coroutines.launch

/** Forgot password: an OTP is sent to the e-mail address or mobile number, then it sets the new password. */
class ForgotDialog : VliveBottomSheetDialog<ForgotContract.Presenter>(), ForgotContract.View {

    private lateinit var binding: DialogForgotBinding
    /**
     * Both getters re-read the arguments on each access; if the dialog was created without
     * newInstance, requireArguments or !! throws.
     */
    private val lookUpType get() = LookUpType.valueOf(requireArguments().getString(LOOK_UP_TYPE)!!)
    private val userData get() = requireArguments().getString(USER_DATA)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogForgotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
        binding.labelTitle.setText(R.string.forgot_password)
        binding.imageButtonClose.setOnClickListener { dismiss() }
        binding.buttonUpdate.setOnClickListener {
            val otp = binding.otpView.text.toString().trim()
            // The password is not trimmed, so spaces count toward its length in the repository's
            // check.
            val password = binding.editPassword.text.toString()
            lifecycleScope.launch { presenter().confirmForgotPassword(lookUpType, userData, otp, password) }
        }
        // Runs only on first creation: after a configuration change no second OTP is requested.
        if (savedInstanceState == null) {
            lifecycleScope.launch { presenter().forgotPassword(lookUpType, userData) }
        }
    }

    override fun showProgress() {
        binding.progressCircular.visibility = View.VISIBLE
    }

    override fun dismissProgress() {
        binding.progressCircular.visibility = View.GONE
    }

    override fun onOtpSent(success: Success) {
        binding.labelDescription.text = getString(R.string.otp_sent_to, userData)
    }

    override fun onPasswordChanged(success: Success) {
        toast(context, success.value)
        dismiss()
    }

    override fun onError(message: String?) {
        // A null message clears the line.
        binding.textMessage.text = message
    }

    companion object {
        private const val LOOK_UP_TYPE = "look_up_type"
        private const val USER_DATA = "user_data"

        fun newInstance(lookUpType: LookUpType, userData: String) = ForgotDialog().apply {
            arguments = bundleOf(LOOK_UP_TYPE to lookUpType.name, USER_DATA to userData)
        }
    }
}
