/*
 * Shows a login bottom sheet with Google, Facebook and e-mail/password choices, and reports the
 * outcome to a LoginDialogListener. Social sign-ins go to the presenter. The presenter answers
 * through onSocialLoginSuccess, socialLoginError, error, onCaptchaReceived and bindProfiles. When
 * the presenter asks for a captcha or an e-mail address, this sheet opens a DialogCaptcha or an
 * EmailDialog. Their answers come back through onTextGet and onEmailGet. captchaLoginType decides
 * which social login the answer retries. The stored e-mail, token and referenceId fields carry the
 * earlier inputs into that retry.
 */
package com.melvebex.vlive.android.ui.profile.login

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.config.Config
import com.api.model.subscriber.Profile
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.DialogLoginBinding
import com.melvebex.vlive.android.databinding.DialogLogoutBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.login.dialogcaptcha.DialogCaptcha
import com.melvebex.vlive.android.ui.login.dialogemail.EmailDialog
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.melvebex.social.FacebookLoginContract
import org.melvebex.social.GoogleSignInContract

/**
 * Implements the two dialog listener interfaces so that the e-mail and captcha dialogs it opens
 * call back into this sheet.
 */
class LoginDialogBottomSheet: VliveBottomSheetDialog<LoginDialogContract.Presenter>(),
    LoginDialogContract.View, EmailDialog.FaceBookEmailListener, DialogCaptcha.CaptchaListener {

    private var loginDialogListener: LoginDialogListener? = null
    /**
     * Set together with googleToken from the Google sign-in result; onTextGet needs both when it
     * retries a Google login with a captcha.
     */
    private var emailId: String? = null
    /**
     * Set only by onEmailGet; when present, a Facebook captcha retry includes this address.
     */
    private var fbemailId: String? = null
    private var googleToken: String? = null

    /**
     * Taken from the last captcha received and sent back with the captcha answer.
     */
    private var referenceId: String? = null
    /**
     * Starts false and becomes true only on the 6001 error; nothing here resets it, so every later
     * captcha answer in this sheet passes true.
     */
    private var socialSignup:Boolean = false

    /**
     * Lazy because requireContext needs the fragment to be attached, which is not yet true at
     * construction.
     */
    private val googleSignInContract by lazy {
        GoogleSignInContract(requireContext())
    }

    private val facebookLoginContract by lazy {
        FacebookLoginContract()
    }

    companion object {
        /**
         * A null listener leaves none set, so cancel and done events are then dropped.
         */
        fun newInstance(listener: LoginDialogListener?): LoginDialogBottomSheet {
            return LoginDialogBottomSheet().apply {
                listener?.run {
                    setLoginDialogListener(this)
                }
            }
        }
    }

    private lateinit var dialogLoginBinding: DialogLoginBinding
    /**
     * Reported to the listener with the profiles; only button clicks set it.
     */
    private var loginType = LoginType.NONE
    /**
     * Chooses which login a captcha answer or an entered e-mail retries.
     */
    private var captchaLoginType = LoginType.NONE
    /**
     * Holds the captcha dialog that submitted the last answer, so that a success or the 6003 error
     * can close it.
     */
    private var dialogCaptcha: Dialog? = null
    /**
     * Bound to the main dispatcher and cancelled in onDestroy, like lifecycleScope in
     * resendCaptcha.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost the listener that newInstance gave it, so it
        // closes instead of logging in without telling the screen that opened it.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogLoginBinding = DialogLoginBinding.inflate(inflater, container, false)
        return dialogLoginBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only once the binding exists, because init writes to the binding's buttons.
        presenter().attach(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The listener hears about the cancel from the back press, a tap outside, or the close
        // button through dialog.cancel.
        loginDialogListener?.onLoginActionCancelled()
        super.onCancel(dialog)
    }

    /**
     * A null config or a missing flag hides the Google button.
     */
    override fun init(config: Config?) {
        dialogLoginBinding.run {
            btnGoogleSignIn.visibility =
                if (config?.featureEnabled?.gLoginEnabled == true) View.VISIBLE else View.GONE
            btnFbSignIn.setOnClickListener(onClickListener)
            btnGoogleSignIn.setOnClickListener(onClickListener)
            btnLogin.setOnClickListener(onClickListener)
            imageButtonClose.setOnClickListener(onClickListener)
        }

        // When the Facebook sign-in gave a token, the Facebook login goes to the presenter without
        // captcha. captchaLoginType is set so that a later captcha answer is routed back to
        // Facebook.
        facebookLoginContract.register { isSuccess ->
            if (isSuccess) {
                captchaLoginType = LoginType.FACEBOOK
                presenter().loginWithFacebook(socialSignup = false)
            }
        }
    }

    override fun showProgress() {
        // Launched on the main dispatcher, so a call from another thread still touches the load
        // dialog on the main thread.
        coroutineScope.launch {
            showProgress(getLoadDialog())
        }
    }

    override fun dismissProgress() {
        coroutineScope.launch {
            dismissProgress(getLoadDialog())
        }
    }

    override fun onSocialLoginSuccess() {
        if (dialogCaptcha.isNotNull()) {
            dialogCaptcha?.run {
                dismiss()
            }
        }
        // Profile loading runs on IO; its result arrives in bindProfiles, which switches back to
        // the main scope.
        coroutineScope.launch(Dispatchers.IO) {
            presenter().fetchProfile()
        }
    }

    override fun socialLoginError(type: String, apiError: ApiError) {
        // 6003 swaps the captcha dialog for an EmailDialog, 6001 starts the captcha path, and any
        // other code only shows its reason if it has one.
        if (apiError.code == 6003) {
            if (dialogCaptcha.isNotNull()) {
                dialogCaptcha?.run {
                    dismiss()
                }
            }
            // Ask the user for an e-mail address
            val dialog = EmailDialog.newInstance(this)
            // parentFragmentManager throws IllegalStateException when the sheet is no longer
            // attached; the dialog is then not shown.
            try {
                parentFragmentManager.beginTransaction().run {
                    add(dialog, null)
                    commitAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {

            }
        } else if (apiError.code == 6001) {
            // Fetch a captcha for social sign-up
            socialSignup = true
            resendCaptcha()
        } else if (apiError.reason.isNotNull()) {
            showAlertDialog(apiError.reason)
        }
    }



    /**
     * Each button first records the login type before starting its flow, because bindProfiles
     * later reports that type.
     */
    private val onClickListener = SafeClickListener { view->
        when(view?.id) {
            R.id.btnGoogleSignIn -> {
                loginType = LoginType.GOOGLE
                googleSignInContract.startSignIn(this)
            }
            R.id.btnFbSignIn -> {
                loginType = LoginType.FACEBOOK
                captchaLoginType = LoginType.FACEBOOK
                facebookLoginContract.startSignIn(this)
            }
            // This sheet does not log in with e-mail and password itself: it passes null profiles
            // and EMAIL_PASSWORD to the listener, and then closes.
            R.id.btnLogin -> {
                try {
                    loginType = LoginType.EMAIL_PASSWORD
                    loginDialogListener?.onLoginActionDone(null, loginType)
                    dialog?.dismiss()
                } catch (e: IllegalStateException) { }
            }
            // cancel rather than dismiss, so onCancel runs and the listener is told.
            R.id.imageButtonClose -> dialog?.cancel()
        }
    }

    /**
     * The listener receives loginType, which comes from the last button click, not from
     * captchaLoginType.
     */
    override suspend fun bindProfiles(data: List<Profile>) {
        coroutineScope.launch {
            try {
                loginDialogListener?.onLoginActionDone(data, loginType)
                dismiss()
            } catch (e: IllegalStateException) {

            }
        }
    }

    /**
     * Codes 7330, 7301, 7302 and 7303 map to fixed string resources. Any other code shows the
     * server reason, or nothing when the reason is null.
     */
    override suspend fun error(apiError: ApiError) {
        coroutineScope.launch {
            when(apiError.code) {
                7330 -> {
                    showAlertDialog(getString(R.string.captcha_limit_reached))
                }
                7301->{
                    showAlertDialog(getString(R.string.cannot_create_captcha))
                }
                7302 -> {
                    showAlertDialog(getString(R.string.invalid_captcha_details))
                }
                7303 -> {
                    showAlertDialog(getString(R.string.entered_invalid_captcha))
                }
                else ->{
                    if (apiError.isNotNull() && apiError.reason.isNotNull()) {
                        showAlertDialog(apiError.reason)
                    }
                }
            }
        }
    }

    /**
     * Reuses the logout layout as an error box: the cancel button is hidden and the logout button
     * becomes OK. Because the dialog is not cancelable, only OK closes it. A null message shows
     * empty text.
     */
    fun showAlertDialog(message: String? = null) {
        try {
            val dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
            val binding = DialogLogoutBinding.inflate(layoutInflater)
            if (dialog.isNotNull()) {
                binding.labelTitle.text = getString(R.string.error)
                binding.textInformation.text = message ?: ""
                binding.buttonCancel.visibility = View.GONE
                binding.buttonLogout.text = getString(R.string.ok)
                binding.buttonLogout.setOnClickListener {
                    dialog.dismiss()
                }
                binding.buttonCancel.setOnClickListener {
                    dialog.cancel()
                }
                dialog.run {
                    setCancelable(false)
                    setContentView(binding.root)
                    show()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * A null captcha gives a null referenceId, which the next answer then sends.
     */
    override fun onCaptchaReceived(captcha: Captcha?) {
        try {
            referenceId = captcha?.referenceid
            val captchaDialog = DialogCaptcha.newInstance(this, captcha)
            parentFragmentManager.beginTransaction().run {
                add(captchaDialog, null)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {

        }
    }

    /**
     * The Facebook contract sees every result first, then the Google contract. Its callback starts
     * a Google login without a captcha and stores the values that a captcha retry would need.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookLoginContract.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        googleSignInContract.handle(requestCode, data) { email, idToken ->
            captchaLoginType = LoginType.GOOGLE
            googleToken = idToken
            emailId = email
            presenter().loginWithGoogle(email, idToken, socialSignup = false)
        }
    }

    /**
     * Marks the flow as Facebook so that a later captcha answer also includes this address.
     */
    override fun onEmailGet(email: String) {
        captchaLoginType = LoginType.FACEBOOK
        fbemailId = email
        presenter().loginWithFacebook(email, socialSignup = false)
    }

    /**
     * Empty answers are ignored. With FACEBOOK and a stored address, the first branch runs. With
     * FACEBOOK and no address, the second runs. With GOOGLE, the third runs. With NONE, nothing
     * happens.
     */
    override fun onTextGet(textCharacter: String, dialog: Dialog?) {
        if (textCharacter.isNotEmpty()) {
            dialogCaptcha = dialog
            if (captchaLoginType == LoginType.FACEBOOK && fbemailId.isNotNull()) {
                presenter().loginWithFacebook(fbemailId!!, textCharacter, referenceId, socialSignup)
            } else if (captchaLoginType == LoginType.FACEBOOK) {
                presenter().loginWithFacebook(textCharacter, referenceId, socialSignup)
            } else if (captchaLoginType == LoginType.GOOGLE) {
                // Relies on onActivityResult having stored emailId and googleToken before any
                // captcha was requested.
                presenter().loginWithGoogle(emailId!!, googleToken!!, textCharacter, referenceId, socialSignup)
            }
        }
    }

    /**
     * Runs in lifecycleScope; the presenter's answer arrives in onCaptchaReceived or error.
     */
    override fun resendCaptcha() {
        lifecycleScope.launch {
            presenter().getCaptcha()
        }
    }

    /**
     * Returns this so the call can be chained, as newInstance does.
     */
    fun setLoginDialogListener(listener: LoginDialogListener): LoginDialogBottomSheet {
        this.loginDialogListener =  listener
        return this
    }

    /**
     * onLoginActionDone receives null profiles for the e-mail/password choice and the loaded
     * profiles after a social login.
     */
    interface LoginDialogListener{
        fun onLoginActionCancelled()
        fun onLoginActionDone(profileList: List<Profile>?, loginType: LoginType)
    }
}
