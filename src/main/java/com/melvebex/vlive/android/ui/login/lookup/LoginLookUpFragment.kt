/*
 * Runs the first login step and the social logins through a presenter attached in onViewCreated;
 * the view callback init wires the buttons and starts loading the country code and list. lookUp
 * sorts the typed text into an e-mail address or a digit-only mobile number, prefixed with the
 * stored country's dial code, and asks the presenter to verify it; onUserVerifySuccess then routes
 * through LoginActivity. Google and Facebook logins share state in socialType, email, googleToken
 * and socialSignup. A sign-up answer from socialLoginError sets socialSignup and fetches a
 * captcha, and onTextGet repeats the right login with the captcha's characters.
 */
package com.melvebex.vlive.android.ui.login.lookup

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.api.db.PrefManager
import com.api.model.Captcha
import com.api.model.Country
import com.api.model.LookUpType
import com.api.model.Success
import com.api.model.config.Config
import com.api.model.subscriber.Profile
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isLegalEmail
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentLoginLookupBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.login.LoginActivity
import com.melvebex.vlive.android.ui.login.country_code_selection.CountrySelectionFragment
import com.melvebex.vlive.android.ui.login.dialogcaptcha.DialogCaptcha
import com.melvebex.vlive.android.ui.login.dialogemail.EmailDialog
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpContract
import com.melvebex.vlive.android.ui.login.main.LoginFragment
import com.melvebex.vlive.android.util.captchaErrorMessage
import com.melvebex.vlive.android.util.openCustomChromeTab
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.melvebex.social.FacebookLoginContract
import org.melvebex.social.GoogleSignInContract

/**
 * The first login step: an e-mail address or a mobile number (with the country's dialling code)
 * is looked up; a known one goes on to the login, an unknown one to sign-up. Google and Facebook
 * log in (or sign up, after a captcha) directly.
 */
class LoginLookUpFragment : VLiveFragment<LoginLookUpContract.Presenter>(), LoginLookUpContract.View,
    EmailDialog.FaceBookEmailListener, DialogCaptcha.CaptchaListener {

    @Inject
    lateinit var prefManager: PrefManager

    private lateinit var binding: FragmentLoginLookupBinding
    /**
     * Filled by bindCountry; until then dialCode() finds nothing and yields an empty string.
     */
    private var countries: List<Country> = emptyList()
    /**
     * lookUpType and userData are set by lookUp and read back when the verification answers, so
     * they describe the last lookup sent.
     */
    private var lookUpType = LookUpType.NONE
    private var userData = ""
    /**
     * Set by socialLoginError and never cleared here. First attempts from the buttons pass false
     * explicitly, while onEmailGet and onTextGet pass this field.
     */
    private var socialSignup = false
    /**
     * GOOGLE or FACEBOOK; onTextGet uses it to choose which login to repeat with the captcha.
     */
    private var socialType: String? = null
    /**
     * Set by the Google result or by the e-mail dialog. For Facebook, a non-null value makes
     * onTextGet use the e-mail overload instead of the context one.
     */
    private var email: String? = null
    private var googleToken: String? = null
    /**
     * The captcha dialog whose characters were last entered, kept so it can be closed once the
     * social login succeeds or asks for an e-mail.
     */
    private var captchaDialog: Dialog? = null

    private val googleSignInContract by lazy { GoogleSignInContract(requireContext()) }
    private val facebookLoginContract by lazy { FacebookLoginContract() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginLookupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The country picker answers through the fragment result API. Tying the listener to
        // viewLifecycleOwner drops it with the view, and the presenter stores the new code before
        // the dial code label is refreshed.
        parentFragmentManager.setFragmentResultListener(CountrySelectionFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getString(CountrySelectionFragment.COUNTRY_CODE)?.let {
                presenter().setCallingCountryCode(it)
                showDialCode()
            }
        }
        presenter().attach(this)
    }

    override fun init(config: Config) {
        binding.textTitleLabel.text = presenter().fetchLookUpMessage()
        binding.textAgreeTermsAndPrivacy.setOnClickListener { context?.openCustomChromeTab(presenter().termsConditionsUrl()) }
        binding.imageButtonGoogle.visibility = if (config.featureEnabled?.gLoginEnabled == true) View.VISIBLE else View.GONE
        binding.imageButtonGoogle.setOnClickListener {
            socialType = GOOGLE
            googleSignInContract.startSignIn(this)
        }
        // A successful Facebook sign-in starts a plain login with no e-mail and socialSignup
        // false.
        facebookLoginContract.register { isSuccess ->
            if (isSuccess) {
                socialType = FACEBOOK
                presenter().loginWithFacebook(requireContext(), socialSignup = false)
            }
        }
        binding.imageButtonFacebook.setOnClickListener { facebookLoginContract.startSignIn(this) }
        binding.textDropDownChooseCountry.setOnClickListener {
            (activity as? LoginActivity)?.navigate(CountrySelectionFragment.newInstance(presenter().getCountryCode()))
        }
        binding.buttonClose.setOnClickListener { activity?.finish() }
        binding.buttonContinue.setOnClickListener { lookUp() }
        // Both calls run in order in one coroutine, so the country code is updated before the list
        // is requested.
        lifecycleScope.launch {
            presenter().updateCountryCode(presenter().getCountryCode())
            presenter().fetchCountryList()
        }
    }

    private fun lookUp() {
        val text = binding.editTextEmailOrMobile.text.toString().trim()
        binding.textErrorMessage.text = ""
        when {
            text.isLegalEmail() -> {
                lookUpType = LookUpType.EMAIL
                userData = text
                lifecycleScope.launch { presenter().verifyUser(email = text) }
            }
            // Only digits count as a mobile number, so a leading '+' or inner spaces fall to the
            // error. If the stored country's dial_code were "+1", "5551234" would be sent as
            // "+15551234".
            text.isNotEmpty() && text.all { it.isDigit() } -> {
                lookUpType = LookUpType.MOBILE
                userData = dialCode() + text
                lifecycleScope.launch { presenter().verifyUser(mobileNo = userData) }
            }
            else -> binding.textErrorMessage.setText(R.string.error_invalid_email_or_mobile)
        }
    }

    /**
     * Matches the stored country code against the loaded list. An unknown code or an empty list
     * gives an empty prefix, and the number is then sent without one.
     */
    private fun dialCode() = countries.firstOrNull { it.code == presenter().getCountryCode() }?.dial_code ?: ""

    private fun showDialCode() {
        binding.textDropDownChooseCountry.text = dialCode()
    }

    override suspend fun showProgress() = showProgress(loadDialog)

    override suspend fun dismissProgress() = dismissProgress(loadDialog)

    /**
     * A known user always goes to the login. An unknown mobile number goes to sign-up only when
     * the server allows mobile sign-up; an unknown e-mail address always does.
     */
    override suspend fun onUserVerifySuccess(isVerified: Boolean, isMobileSignupAllowed: Boolean) {
        when {
            isVerified -> (activity as? LoginActivity)?.navigate(LoginFragment.newInstance(lookUpType, userData))
            lookUpType == LookUpType.MOBILE && !isMobileSignupAllowed ->
                binding.textErrorMessage.setText(R.string.mobile_signup_not_allowed)
            else -> (activity as? LoginActivity)?.signUp(lookUpType, userData)
        }
    }

    override fun onResendSuccess(success: Success) {
        toast(context, success.value)
    }

    override suspend fun apiError(error: ApiError) {
        binding.textErrorMessage.text = captchaErrorMessage(requireContext(), error)
    }

    override fun onProfileListRecieve(profileList: List<Profile>) = bindProfiles(profileList)

    override fun bindProfiles(data: List<Profile>) {
        (activity as? LoginActivity)?.onLoggedIn(data)
    }

    override suspend fun bindCountry(list: List<Country>) {
        countries = list
        showDialCode()
    }

    /**
     * Closes any captcha dialog still open from the social login before the profiles are loaded.
     */
    override fun onSocialLoginSuccess() {
        captchaDialog?.dismiss()
        lifecycleScope.launch { presenter().fetchProfile() }
    }

    /** 6003: the account shares no e-mail, ask for one; 6001: no account yet, sign up after a captcha. */
    override fun socialLoginError(type: String, apiError: ApiError) {
        when (apiError.code) {
            6003 -> {
                captchaDialog?.dismiss()
                // Shown in the parent manager, where a recreated EmailDialog searches the sibling
                // fragments for its listener.
                EmailDialog.newInstance(this).show(parentFragmentManager, null)
            }
            6001 -> {
                socialSignup = true
                resendCaptcha()
            }
            else -> binding.textErrorMessage.text = captchaErrorMessage(requireContext(), apiError)
        }
    }

    override fun onCaptchaReceived(captcha: Captcha) {
        val captchaDialog = DialogCaptcha.newInstance(this, captcha)
        // Added under a tag so onTextGet can read the captcha's referenceid back.
        // commitAllowingStateLoss keeps a reply that arrives after the state was saved from
        // throwing.
        parentFragmentManager.beginTransaction().run {
            add(captchaDialog, CAPTCHA_TAG)
            commitAllowingStateLoss()
        }
    }

    override fun onTextGet(textCharacter: String, dialog: Dialog?) {
        // An empty entry is ignored, and the dialog and the stored state stay as they are.
        if (textCharacter.isEmpty()) return
        captchaDialog = dialog
        val reference = (parentFragmentManager.findFragmentByTag(CAPTCHA_TAG) as? DialogCaptcha)?.captcha?.referenceid
        // The Google branch needs the email and googleToken from the sign-in result. Facebook
        // sends the dialog's e-mail when one was given and otherwise uses the context overload.
        if (socialType == GOOGLE) {
            presenter().loginWithGoogle(email!!, googleToken!!, textCharacter, reference, socialSignup)
        } else if (email != null) {
            presenter().loginWithFacebook(email!!, textCharacter, reference, socialSignup)
        } else {
            presenter().loginWithFacebook(requireContext(), textCharacter, reference, socialSignup)
        }
    }

    override fun resendCaptcha() {
        lifecycleScope.launch { presenter().getCaptcha() }
    }

    override fun onEmailGet(email: String) {
        this.email = email
        presenter().loginWithFacebook(email, socialSignup = socialSignup)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Each contract is handed every result. A Google sign-in result always starts a plain
        // login with socialSignup false, storing email and token for a later captcha retry.
        facebookLoginContract.onActivityResult(requestCode, resultCode, data)
        googleSignInContract.handle(requestCode, data) { email, idToken ->
            this.email = email
            googleToken = idToken
            presenter().loginWithGoogle(email, idToken, socialSignup = false)
        }
    }

    private companion object {
        const val GOOGLE = "GOOGLE"
        const val FACEBOOK = "FACEBOOK"
        const val CAPTCHA_TAG = "captcha"
    }
}
