/*
 * Shows the sign-up form and forwards its input to the presenter, whose init callback fills the
 * user field from the USER_DATA extra and wires the buttons. A sign-up starts without an OTP. If
 * the presenter reports onOtpRequired, VerifyOtpActivity opens, and its OTP result repeats the
 * sign-up with that OTP. The captcha and signUpPending fields let an error that follows a sign-up
 * using a captcha fetch a fresh one. On onSignUpComplete the activity returns RESULT_OK and
 * finishes.
 */
package com.melvebex.vlive.android.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.LookUpType
import com.api.model.subscriber.Profile
import com.bumptech.glide.Glide
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.databinding.ActivitySignUpBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.login.otp.VerifyOtpActivity
import com.melvebex.vlive.android.ui.register.mvp.SignUpContract
import com.melvebex.vlive.android.util.captchaErrorMessage
import com.melvebex.vlive.android.util.openCustomChromeTab
import kotlinx.coroutines.launch

/**
 * Sign-up for the e-mail address or mobile number the login look-up did not find: name, password,
 * gender (and a captcha when asked); a mobile number is confirmed by the OTP the server sends.
 * Returns RESULT_OK once the new account is logged in.
 */
class SignUpActivity : VLiveActivity<SignUpContract.Presenter>(), SignUpContract.View {

    private lateinit var binding: ActivitySignUpBinding
    /**
     * Latest captcha received; its referenceid goes with each sign-up, and it is null until one
     * arrives.
     */
    private var captcha: Captcha? = null
    /**
     * True from a sign-up request until the next onError, so an error from getCaptcha alone does
     * not fetch yet another captcha.
     */
    private var signUpPending = false
    /**
     * Read from the intent on every access; a missing LOOK_UP_TYPE extra throws, and so does
     * valueOf for a name that is not a LookUpType constant.
     */
    private val lookUpType get() = LookUpType.valueOf(intent.getStringExtra(LOOK_UP_TYPE)!!)
    /**
     * MOBILE look-ups sign up with MOBILE_PASSWORD, all others with EMAIL_PASSWORD; the presenter
     * decides from this whether the user field is an email or a mobile number.
     */
    private val loginType get() = if (lookUpType == LookUpType.MOBILE) LoginType.MOBILE_PASSWORD else LoginType.EMAIL_PASSWORD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must exist before this, because the View callbacks such as init use it.
        presenter().attach(this)
    }

    override fun init(captchaRequired: Boolean) {
        binding.editUser.setText(intent.getStringExtra(USER_DATA))
        binding.buttonBack.setOnClickListener { finish() }
        binding.textAgreeTermsAndPrivacy.setOnClickListener { openCustomChromeTab(presenter().termsConditionsUrl()) }
        // getCaptcha is suspend, so the click launches it in lifecycleScope.
        binding.textAnotherCharacters.setOnClickListener { lifecycleScope.launch { presenter().getCaptcha() } }
        // The first attempt carries no OTP.
        binding.buttonSignUp.setOnClickListener { signUp(null) }
        // Fetched up front only when the config demands a captcha; otherwise the captcha views
        // wait for onCaptchaReceived to make them visible.
        if (captchaRequired) lifecycleScope.launch { presenter().getCaptcha() }
    }

    private fun signUp(otp: String?) {
        // Clears the previous error before the new attempt.
        binding.textErrorMessage.text = ""
        signUpPending = true
        presenter().signUp(loginType, binding.editName.text.toString().trim(), binding.editUser.text.toString(),
            binding.editPassword.text.toString(), otp, null, binding.radioGroupGender,
            binding.editCharacters.text.toString().trim(), captcha?.referenceid)
    }

    override fun showProgress() = showProgress(loadDialog)

    override fun dismissProgress() = dismissProgress(loadDialog)

    /**
     * A local check failed, so no request was sent; only the string resource is shown.
     */
    override fun onValidationError(messageRes: Int) = binding.textErrorMessage.setText(messageRes)

    override fun onError(apiError: ApiError) {
        binding.textErrorMessage.text = captchaErrorMessage(this, apiError)
        // The flag is read and reset first, so each sign-up triggers at most one captcha refresh.
        val afterSignUp = signUpPending
        signUpPending = false
        // A captcha is used once: a failed sign-up needs a new one.
        if (captcha != null && afterSignUp) lifecycleScope.launch { presenter().getCaptcha() }
    }

    override fun onCaptchaReceived(captcha: Captcha) {
        // Replaces the earlier captcha, clears the typed characters and reveals the image, the
        // input and the refresh link.
        this.captcha = captcha
        binding.editCharacters.setText("")
        listOf(binding.imageCaptcha, binding.editCharacters, binding.textAnotherCharacters).forEach { it.visibility = View.VISIBLE }
        Glide.with(this).load(captcha.image).into(binding.imageCaptcha)
    }

    override fun onOtpRequired() {
        // The user field's current text is sent, not the original extra, so the OTP screen gets
        // whatever number is now typed.
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(this, VerifyOtpActivity::class.java)
            .putExtra(VerifyOtpActivity.EXTRA_LOOK_UP_TYPE, lookUpType.name)
            .putExtra(VerifyOtpActivity.EXTRA_USER_DATA, binding.editUser.text.toString()), REQUEST_OTP)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the OTP screen repeats the sign-up, with the entered OTP (null if
        // the result lacks the extra); cancelling leaves the form as it is.
        if (requestCode == REQUEST_OTP && resultCode == RESULT_OK) signUp(data?.getStringExtra(VerifyOtpActivity.EXTRA_OTP))
    }

    override fun onSignUpComplete(profiles: List<Profile>) {
        // Only RESULT_OK goes back to the caller; the profiles are not passed on.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val LOOK_UP_TYPE = "look_up_type"
        const val USER_DATA = "user_data"
        /**
         * Request code matched in onActivityResult.
         */
        private const val REQUEST_OTP = 1007
    }
}
