package com.melvebex.vlive.android.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.api.model.LookUpType
import com.api.model.subscriber.Profile
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.ActivityLoginBinding
import com.melvebex.vlive.android.ui.login.lookup.LoginLookUpFragment
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.register.SignUpActivity
import com.melvebex.vlive.android.util.callMainActivity
import dagger.android.AndroidInjection

/**
 * Login: the look-up of an e-mail or mobile number, then password or OTP login (or sign-up for a
 * new one, or a social login). Once logged in, a subscriber with several profiles chooses one.
 * Started for a result, it returns RESULT_OK; otherwise it opens the main screen.
 */
class LoginActivity : AppCompatActivity(), ChooseProfileDialogFragment.ProfileListListener {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentLoginContainer, LoginLookUpFragment()).commit()
        }
    }

    /** Shows fragment in place of the current step; back returns to that step. */
    fun navigate(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentLoginContainer, fragment)
            .addToBackStack(null).commit()
    }

    /** Sign-up for the e-mail address or mobile number the look-up did not find. */
    fun signUp(lookUpType: LookUpType, userData: String) {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(this, SignUpActivity::class.java)
            .putExtra(SignUpActivity.LOOK_UP_TYPE, lookUpType.name)
            .putExtra(SignUpActivity.USER_DATA, userData), REQUEST_SIGN_UP)
    }

    /** Logged in: several profiles are offered to choose from, else the login is done. */
    fun onLoggedIn(profiles: List<Profile>) {
        if (profiles.size > 1) {
            ChooseProfileDialogFragment.newInstance(ArrayList(profiles), this)
                .apply { isCancelable = false }
                .show(supportFragmentManager, "ChooseProfileBottomSheet")
        } else {
            done()
        }
    }

    override fun onProfileSelected() = done()

    override fun onManageProfile() = done()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SIGN_UP && resultCode == RESULT_OK) done()
    }

    private fun done() {
        if (callingActivity != null) setResult(RESULT_OK) else callMainActivity(this)
        finish()
    }

    companion object {
        const val REQUEST_SIGN_UP = 1006
    }
}
