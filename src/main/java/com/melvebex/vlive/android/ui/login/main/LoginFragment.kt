/*
 * Drives the login of a looked-up user. The arguments give the lookup type and the user data, the
 * presenter's attach calls init, and login reads the current tab to send either the password or
 * the OTP. A ViewPager shows a password page built from a layout and, for mobile numbers, an
 * OtpFragment; both pages are found again through childFragmentManager rather than kept in fields.
 * The captcha field holds the challenge to answer. Its characters and referenceid go with each
 * login, and apiError discards it and asks for a new one.
 */
package com.melvebex.vlive.android.ui.login.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.api.db.PrefManager
import com.api.model.Captcha
import com.api.model.LoginType
import com.api.model.LookUpType
import com.api.model.subscriber.Profile
import com.bumptech.glide.Glide
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentLoginBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.login.LoginActivity
import com.melvebex.vlive.android.ui.login.main.mvp.LoginContract
import com.melvebex.vlive.android.ui.login.otp.OtpFragment
import com.melvebex.vlive.android.ui.login.reset.ForgotDialog
import com.melvebex.vlive.android.util.captchaErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Login of a known e-mail address (password) or mobile number (password or OTP tab). When the
 * server asks for a captcha, it is shown and its characters go with the next login.
 */
class LoginFragment : VLiveFragment<LoginContract.Presenter>(), LoginContract.View {

    @Inject
    lateinit var prefManager: PrefManager

    private lateinit var binding: FragmentLoginBinding
    /**
     * lookUpType and userData are read from the arguments in onViewCreated before attach, because
     * init uses them.
     */
    private lateinit var lookUpType: LookUpType
    private lateinit var userData: String
    /** The captcha to answer with the next login, null while none is asked. */
    var captcha: Captcha? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // valueOf throws on an unknown name and !! throws on a missing argument; newInstance
        // always sets both arguments.
        lookUpType = LookUpType.valueOf(requireArguments().getString(LOOK_UP_TYPE)!!)
        userData = requireArguments().getString(USER_DATA)!!
        presenter().attach(this)
    }

    override fun init(captchaRequired: Boolean) {
        val mobile = lookUpType == LookUpType.MOBILE
        binding.textTitleLabel.setText(R.string.login_pop_up)
        binding.editEmail.setText(userData)
        // The address or number comes from the lookup and cannot be edited here; the back and
        // change buttons return to the lookup.
        binding.editEmail.isEnabled = false
        binding.groupTab.visibility = if (mobile) View.VISIBLE else View.GONE
        showCaptcha(false)
        // Only the current page is resumed, and OtpFragment sends its first code in onResume, so
        // no OTP goes out until its tab is shown.
        binding.viewPagerLogin.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // E-mail users get only the password page, so position 1 exists only for mobile
            // numbers.
            override fun getCount() = if (mobile) 2 else 1
            override fun getItem(position: Int): Fragment =
                if (position == 0) Fragment(R.layout.fragment_password) else OtpFragment.newInstance(lookUpType, userData)
            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.password else R.string.otp)
        }
        binding.tabLogin.setupWithViewPager(binding.viewPagerLogin)
        // The password page is a plain Fragment with no code of its own, so its forgot-password
        // button is wired whenever a child view is created. The null-safe call skips views without
        // that button.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                v.findViewById<View>(R.id.buttonForgotPassword)?.setOnClickListener {
                    ForgotDialog.newInstance(lookUpType, userData).show(parentFragmentManager, null)
                }
            }
        }, false)
        binding.buttonBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.buttonChange.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.textAnotherCharacters.setOnClickListener { lifecycleScope.launch { presenter().getCaptcha() } }
        binding.buttonLogin.setOnClickListener { login() }
        // When the config asks for it, a captcha is fetched up front so the first login can carry
        // it.
        if (captchaRequired) lifecycleScope.launch { presenter().getCaptcha() }
    }

    /**
     * Throws NoSuchElementException when no child is an OtpFragment; login calls it only while tab
     * 1 is current.
     */
    private fun otpPage() = childFragmentManager.fragments.firstNotNullOf { it as? OtpFragment }

    /**
     * Returns the password field of the first child whose view contains one.
     */
    private fun passwordPage() = childFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<EditText>(R.id.editPassword) }

    private fun login() {
        binding.textErrorMessage.text = ""
        // Characters are sent only while a captcha is held; otherwise the value is null, even if
        // text remains in the field.
        val text = binding.editCharacters.text.toString().trim().takeIf { captcha != null }
        if (binding.viewPagerLogin.currentItem == 1) {
            val otp = otpPage().otp
            if (otp.isEmpty()) return binding.textErrorMessage.setText(R.string.error_invalid_otp_length)
            // OTP logins send no password; the captcha goes along when one is held.
            presenter().login(LoginType.MOBILE_OTP, userData, null, otp, text, captcha?.referenceid)
        } else {
            val password = passwordPage().text.toString()
            if (password.isEmpty()) return binding.textErrorMessage.setText(R.string.error_invalid_password)
            // For example, a MOBILE lookup on the password tab logs in with MOBILE_PASSWORD.
            val loginType = if (lookUpType == LookUpType.MOBILE) LoginType.MOBILE_PASSWORD else LoginType.EMAIL_PASSWORD
            presenter().login(loginType, userData, password, null, text, captcha?.referenceid)
        }
    }

    private fun showCaptcha(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        listOf(binding.imageCaptcha, binding.inputCharacters, binding.textAnotherCharacters, binding.textEnterCharacters)
            .forEach { it.visibility = visibility }
    }

    override fun showProgress() = showProgress(loadDialog)

    override fun dismissProgress() = dismissProgress(loadDialog)

    /**
     * The old characters are cleared so a stale answer is not sent with the new referenceid.
     */
    override fun onCaptchaReceived(captcha: Captcha) {
        this.captcha = captcha
        binding.editCharacters.setText("")
        showCaptcha(true)
        // Glide ties the image load to this fragment's lifecycle.
        Glide.with(this).load(captcha.image).into(binding.imageCaptcha)
    }

    override fun apiError(error: ApiError) {
        binding.textErrorMessage.text = captchaErrorMessage(requireContext(), error)
        // A captcha is used once: after a failed login with it, a new one is needed.
        if (captcha != null) {
            captcha = null
            lifecycleScope.launch { presenter().getCaptcha() }
        }
    }

    override fun bindProfiles(profiles: List<Profile>) {
        (activity as? LoginActivity)?.onLoggedIn(profiles)
    }

    companion object {
        private const val LOOK_UP_TYPE = "look_up_type"
        private const val USER_DATA = "user_data"

        fun newInstance(lookUpType: LookUpType, userData: String) = LoginFragment().apply {
            arguments = bundleOf(LOOK_UP_TYPE to lookUpType.name, USER_DATA to userData)
        }
    }
}
