/*
 * Sends and re-sends the login OTP for the user data in its arguments and exposes the typed code
 * through otp. The sent flag is saved in the instance state, so onResume sends only once per
 * fragment. onResendSuccess switches to the sent layout and starts a countdown whose end shows the
 * resend option again. The timer is cancelled before each restart and when the view is destroyed.
 */
package com.melvebex.vlive.android.ui.login.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.api.model.LookUpType
import com.api.model.Success
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentOtpBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpContract
import kotlinx.coroutines.launch

/**
 * The OTP tab of the login: the OTP is sent when the tab is first shown; it can be sent again
 * once the 30 seconds run out.
 */
class OtpFragment : VLiveFragment<OtpContract.Presenter>(), OtpContract.View {

    private lateinit var binding: FragmentOtpBinding
    /**
     * Set before the request leaves, so a failed send is not retried automatically; the user has
     * to tap resend.
     */
    private var sent = false
    private var timer: CountDownTimer? = null

    /** The code typed in. */
    val otp: String get() = binding.otpView.text.toString().trim()

    /**
     * lookUpType and userData are read from the arguments on each use rather than cached;
     * newInstance sets both.
     */
    private val lookUpType get() = LookUpType.valueOf(requireArguments().getString(LOOK_UP_TYPE)!!)
    private val userData get() = requireArguments().getString(USER_DATA)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
        // A view rebuilt after a rotation sends no second OTP.
        savedInstanceState?.let { sent = it.getBoolean(SENT) }
        binding.labelReceivedOtp.text = getString(R.string.otp_sent_to, userData)
        binding.textViewResend.setOnClickListener { send() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the flag lets only the first one send.
        if (!sent) send()
    }

    private fun send() {
        sent = true
        lifecycleScope.launch { presenter().resend(lookUpType, userData) }
    }

    override fun showProgress() = showProgress(loadDialog)

    override fun dismissProgress() = dismissProgress(loadDialog)

    override fun onResendSuccess(success: Success) {
        binding.groupReceivedOtp.visibility = View.VISIBLE
        binding.groupNotReceivedOtp.visibility = View.GONE
        timer?.cancel()
        // Ticks every 1000 ms over RESEND_AFTER. left / 1000 truncates, so 29_600 ms left shows
        // 29.
        timer = object : CountDownTimer(RESEND_AFTER, 1000) {
            override fun onTick(left: Long) {
                binding.textViewDuration.text = getString(R.string.resend_in, left / 1000)
            }

            override fun onFinish() {
                binding.groupReceivedOtp.visibility = View.GONE
                binding.groupNotReceivedOtp.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun apiError(error: ApiError) {
        // Send errors are only toasted; the layout is not switched.
        toast(context, error.reason)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SENT, sent)
    }

    override fun onDestroyView() {
        // Stops ticks that would otherwise write to the binding of a destroyed view.
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val LOOK_UP_TYPE = "look_up_type"
        private const val USER_DATA = "user_data"
        private const val RESEND_AFTER = 30_000L
        private const val SENT = "sent"

        fun newInstance(lookUpType: LookUpType, userData: String) = OtpFragment().apply {
            arguments = bundleOf(LOOK_UP_TYPE to lookUpType.name, USER_DATA to userData)
        }
    }
}
