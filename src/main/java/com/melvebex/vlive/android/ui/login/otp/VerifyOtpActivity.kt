/*
 * Shows the number or address being verified, counts down until a resend is allowed, and returns
 * the typed code to the caller through setResult. A resend runs in lifecycleScope through the
 * VerifyOtpContract presenter attached in onCreate. The presenter's progress calls bracket it,
 * onResendSuccess restarts the countdown, and apiError only toasts. The timer is the only state
 * outside the views: startTimer replaces it and onDestroy cancels it, so at most one countdown
 * ticks.
 */
package com.melvebex.vlive.android.ui.login.otp

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.api.model.LookUpType
import com.api.model.Success
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.databinding.FragmentVerifyOtpBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpContract
import kotlinx.coroutines.launch

/**
 * Takes the OTP the server sent to a mobile number (or e-mail address) being verified and returns
 * it as EXTRA_OTP; it can be sent again once the 30 seconds run out.
 */
class VerifyOtpActivity : VLiveActivity<VerifyOtpContract.Presenter>(), VerifyOtpContract.View {

    private lateinit var binding: FragmentVerifyOtpBinding
    private var timer: CountDownTimer? = null
    /**
     * Both getters re-read the intent on every access. The extras must be present, and the look-up
     * type must match a LookUpType name, or !! or valueOf throws.
     */
    private val lookUpType get() = LookUpType.valueOf(intent.getStringExtra(EXTRA_LOOK_UP_TYPE)!!)
    private val userData get() = intent.getStringExtra(EXTRA_USER_DATA)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter().attach(this)
        binding.textTitleLabel.setText(R.string.verify)
        binding.editUser.setText(userData)
        binding.editUser.isEnabled = false
        binding.labelDescription.text = getString(R.string.otp_sent_to, userData)
        binding.buttonBack.setOnClickListener { finish() }
        // Back and change both close without calling setResult, so the caller gets RESULT_CANCELED
        // and no code.
        binding.buttonChange.setOnClickListener { finish() }
        binding.textViewResend.setOnClickListener { lifecycleScope.launch { presenter().resend(lookUpType, userData) } }
        binding.buttonVerify.setOnClickListener {
            val otp = binding.otpView.text.toString().trim()
            // Only a code that is empty after trimming is refused; any other text, whatever its
            // length, is returned unchecked.
            if (otp.isEmpty()) return@setOnClickListener toast(this, getString(R.string.error_invalid_otp_length))
            setResult(RESULT_OK, Intent().putExtra(EXTRA_OTP, otp))
            finish()
        }
        startTimer()
    }

    private fun startTimer() {
        binding.groupReceivedOtp.visibility = View.VISIBLE
        binding.groupNotReceivedOtp.visibility = View.GONE
        // The old timer is cancelled first, so a restart after a resend cannot leave two
        // countdowns writing to the same label.
        timer?.cancel()
        timer = object : CountDownTimer(RESEND_AFTER, 1000) {
            override fun onTick(left: Long) {
                // Integer division truncates, so 29,400 ms left shows 29.
                binding.textViewDuration.text = getString(R.string.resend_in, left / 1000)
            }

            override fun onFinish() {
                binding.groupReceivedOtp.visibility = View.GONE
                binding.groupNotReceivedOtp.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun showProgress() = showProgress(loadDialog)

    override fun dismissProgress() = dismissProgress(loadDialog)

    override fun onResendSuccess(success: Success) = startTimer()

    override fun apiError(error: ApiError) {
        toast(this, error.reason)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that no later tick or finish touches the views of a
        // destroyed activity.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_LOOK_UP_TYPE = "look_up_type"
        const val EXTRA_USER_DATA = "user_data"
        const val EXTRA_OTP = "otp"
        private const val RESEND_AFTER = 30_000L
    }
}
