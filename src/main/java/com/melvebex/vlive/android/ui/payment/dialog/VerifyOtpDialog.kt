/*
 * Shows a bottom sheet that collects a one-time code of a set length and passes it to a callback
 * supplied by the caller. It can also run a 30-second resend countdown. newInstance stores every
 * option and callback through init before the sheet is shown, and onViewCreated reads those fields
 * to set up the sheet. The verify, skip and close handlers cancel the shared countDownTimer before
 * leaving, and the resend link restarts it.
 */
package com.melvebex.vlive.android.ui.payment.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.DialogVerifyOtpBinding
import com.melvebex.vlive.android.util.applyBlurDialogBackground
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerifyOtpDialog : BottomSheetDialogFragment() {

    private lateinit var dialogVerifyOtpBinding: DialogVerifyOtpBinding

    private var otpVerifyListener: ((String) -> Unit)? = null

    private var resendOtp: ((Boolean) -> Unit)? = null

    /**
     * init overwrites this with the caller's value. onViewCreated needs it non-null and uses it
     * both as the number of boxes and as the exact length that verify accepts.
     */
    private var otpCount: Int? = 4

    private var enableResend: Boolean? = false

    private var title: String? = null

    private var dialogDismiss: ((Boolean) -> Unit)? = null

    private var dialogListener: ((Dialog) -> Unit)? = null

    private var isUserCancelled: Boolean? = null

    /**
     * When true, skip is shown and close is hidden, whatever isUserCancelled says.
     */
    private var isFromLogin: Boolean? = null


    companion object {

        /**
         * Each parameter maps one-to-one onto a field through init. With the defaults, the sheet
         * cannot be cancelled and resend is off.
         */
        fun newInstance(
            listener: (String) -> Unit,
            otpCount: Int?,
            resendOtp: ((Boolean) -> Unit)? = null,
            enableResend: Boolean? = false,
            title: String? = null,
            dialogListener: ((Dialog) -> Unit)? = null,
            dialogDismiss: ((Boolean) -> Unit)? = null,
            isUserCancelled: Boolean? = false,
            isFromLogin: Boolean? = false
        ): VerifyOtpDialog {
            val dialogFragment = VerifyOtpDialog()
            dialogFragment.init(
                listener,
                otpCount,
                resendOtp,
                enableResend,
                title,
                dialogListener,
                dialogDismiss,
                isUserCancelled,
                isFromLogin
            )
            return dialogFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
        // Recreated by the system, the sheet has lost the listeners that newInstance gave it, so
        // it closes instead of taking a code that reaches no one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogVerifyOtpBinding = DialogVerifyOtpBinding.inflate(inflater, container, false)
        return dialogVerifyOtpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoroutineScope(Dispatchers.IO).launch {
            dialog?.applyBlurDialogBackground(requireActivity())
        }
        isCancelable = false

        dialogVerifyOtpBinding.apply {
            // Only an explicit true makes the sheet cancellable and shows skip; null counts as
            // false.
            isCancelable = isUserCancelled == true
            tvSkip.isVisible = isUserCancelled == true
            if (isFromLogin == true) {
                tvSkip.isVisible = true
                imageButtonClose.isVisible = false
            }
            tvSkip.setOnClickListener {
                // Dismissing here depends on isCancelable, so it follows isUserCancelled. This is
                // the only path that calls dialogDismiss with true.
                if (this@VerifyOtpDialog.isCancelable) {
                    countDownTimer.cancel()
                    dialogDismiss?.let { it(true) }
                    dialog?.dismiss()
                } else {
                    dialog?.show()
                }
            }
            imageButtonClose.setOnClickListener {
                // Unlike skip, close never calls dialogDismiss.
                countDownTimer.cancel()
                dialog?.dismiss()
            }

            otpView.setItemCount(otpCount !!)
            // Only exactly 6 picks the six-digit prompt, and any other count falls back to the
            // four-digit one. A non-empty title replaces either prompt.
            if (otpCount == 6) {
                labelDescription.text = if (title.isNullOrEmpty())
                    context?.getString(R.string.please_enter_6_digit_otp_sent_to_your_mobile_number)
                else title
            } else {
                labelDescription.text = if (title.isNullOrEmpty())
                    context?.getString(R.string.please_enter_4_digit_otp_sent_to_your_mobile_number)
                else title
            }

            buttonVerify.setOnClickListener {
                // With otpCount 4, "123" shows the length toast and "1234" is passed on. On
                // success the timer stops, the code goes to otpVerifyListener and the dialog to
                // dialogListener. The sheet itself is not dismissed here.
                if (otpView.text != null && otpView.text?.length == otpCount) {
                    val lastOtpValue = otpView.text
                    if (lastOtpValue != null) {
                        countDownTimer.cancel()
                        otpVerifyListener?.let { it(lastOtpValue.toString()) }
                        dialogListener?.let { it(dialog!!) }
                    }
                } else
                    context.toast(getString(R.string.error_invalid_otp_length))
            }

            // Each tap on resend calls resendOtp with true and restarts the full 30-second count.
            if (enableResend!!) {
                countDownTimer.start()
                textViewResend.setOnClickListener {
                    resendOtp?.invoke(true)
                    countDownTimer.start()
                }
            }
        }
    }


    /**
     * Called only from newInstance, so every field is set before onViewCreated reads it.
     */
    private fun init(
        listener: (String) -> Unit,
        otpCount: Int?,
        resendOtp: ((Boolean) -> Unit)? = null,
        enableResend: Boolean? = false,
        title: String? = null,
        dialogListener: ((Dialog) -> Unit)? = null,
        dialogDismiss: ((Boolean) -> Unit)? = null,
        isUserCancelled: Boolean?,
        isFromLogin: Boolean?
    ) {
        this.otpVerifyListener = listener
        this.otpCount = otpCount
        this.resendOtp = resendOtp
        this.enableResend = enableResend
        this.title = title
        this.dialogListener = dialogListener
        this.dialogDismiss = dialogDismiss
        this.isUserCancelled = isUserCancelled
        this.isFromLogin = isFromLogin
    }

    /**
     * Counts down 30 seconds in 1-second ticks. This single instance is created with the fragment,
     * and every start and cancel call acts on it.
     */
    private val countDownTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            try {
                dialogVerifyOtpBinding.groupNotReceivedOtp.isVisible = false
                dialogVerifyOtpBinding.groupReceivedOtp.isVisible = true
                // Shows the whole seconds left with no leading zero, so 9500 ms shows as 9.
                dialogVerifyOtpBinding.textViewDuration.text = getString(
                    R.string.timer_duration,
                    DecimalFormat("##").format(
                        TimeUnit.MILLISECONDS.toSeconds(
                            millisUntilFinished
                        )
                    )
                )
            } catch (e: Exception) {
            }
        }

        // Reverses what each tick sets: the not-received group is shown and the countdown group is
        // hidden.
        override fun onFinish() {
            try {
                dialogVerifyOtpBinding.groupNotReceivedOtp.isVisible = true
                dialogVerifyOtpBinding.groupReceivedOtp.isVisible = false
            } catch (e: Exception) {
            }
        }

    }
}
