/*
 * Robolectric tests for the login flows: sign-up by e-mail or mobile, password and OTP login,
 * password reset, country dial codes, captcha, Google and Facebook sign-in, and the profile
 * chooser, all against the stub backend. start() runs the splash and drains the queue of started
 * activities. The helpers build on each other: login() builds a LoginActivity, lookUp submits an
 * address or number, signUp takes an unknown one through SignUpActivity and, for a number,
 * VerifyOtpActivity, and passwordLogin logs a known one in. Activities built separately by
 * Robolectric do not deliver results to each other, so signUp passes each result back itself with
 * receiveResult. Tests that need an account sign up first and then call logOut, which clears only
 * local state, so the account stays on the server. OTPs and captcha answers are read from
 * Backend.server.
 */
package com.melvebex.vlive.android.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.api.model.LoginType
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.tools.Backend
import com.melvebex.vlive.android.tools.device
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.ui.login.dialogcaptcha.DialogCaptcha
import com.melvebex.vlive.android.ui.login.dialogemail.EmailDialog
import com.melvebex.vlive.android.ui.login.main.LoginFragment
import com.melvebex.vlive.android.ui.login.otp.VerifyOtpActivity
import com.melvebex.vlive.android.ui.login.reset.ForgotDialog
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.register.SignUpActivity
import com.melvebex.vlive.android.ui.splash.SplashActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.melvebex.social.GoogleSignInContract
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login, sign-up, OTP, captcha, social sign-in and the profile chooser, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Only reads Backend.server, once before any test, so its setup comes before the first
            // splash.
            Backend.server
        }
    }

    /**
     * A getter, so it returns the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    /** The splash loads the config and the device token, as at every start. */
    @Before
    fun start() {
        device()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        pump(10_000) { splash.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        // Waits until the splash has started its next screen, so nothing from the splash is still
        // pending.
        pump(3_000) { shadowOf(splash).peekNextStartedActivity() != null }
        // Empties the app-wide queue, so later checks never see the splash's start.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Null until the login step's fragment has been added.
     */
    private fun LoginActivity.loginFragment() = supportFragmentManager.fragments.firstOrNull { it is LoginFragment } as LoginFragment?

    /** Looks userData up; a known one opens the login step. */
    private fun LoginActivity.lookUp(userData: String) {
        // A non-empty dial code means the country list has loaded. A mobile number takes that code
        // as its prefix, so "9876543210" with +91 becomes +919876543210.
        pump(5_000) { text(R.id.text_drop_down_choose_country).isNotEmpty() }
        // Robolectric keeps one queue of started activities: an earlier sign-up's start of main is not this one's.
        while (shadowOf(this).nextStartedActivity != null) Unit
        type(R.id.edit_text_email_or_mobile, userData)
        click(R.id.buttonContinue)
        // A known user ends with the LoginFragment's view in place. An unknown one ends with a
        // started activity, the sign-up screen.
        pump(10_000) { loginFragment()?.view != null || shadowOf(this).peekNextStartedActivity() != null }
    }

    /** Signs up an unknown e-mail address or mobile number (digits, confirmed by the server's OTP) from the login. */
    private fun signUp(userData: String, password: String = "secret1"): LoginActivity {
        val login = login()
        login.lookUp(userData)
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, intent.component?.className)
        // Built from the lookUp intent, so the sign-up screen gets the entered address or number.
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
        signUp.type(R.id.editName, "Viewer")
        signUp.type(R.id.editPassword, password)
        signUp.click(R.id.buttonSignUp)
        // An e-mail sign-up finishes at once. A mobile sign-up starts VerifyOtpActivity first.
        pump(10_000) { signUp.isFinishing || shadowOf(signUp).peekNextStartedActivity() != null }
        if (!signUp.isFinishing) {
            val otpIntent = shadowOf(signUp).nextStartedActivity
            val verify = Robolectric.buildActivity(VerifyOtpActivity::class.java, otpIntent).setup().get()
            // The server keeps the last OTP for each user, so the code is looked up with the
            // user-data extra the verify screen got.
            verify.type(R.id.otpView, Backend.server.lastOtp(otpIntent.getStringExtra(VerifyOtpActivity.EXTRA_USER_DATA)))
            verify.click(R.id.buttonVerify)
            // Passes the verify screen's result to the sign-up screen by hand, which then
            // finishes.
            shadowOf(signUp).receiveResult(otpIntent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
            pump(10_000) { signUp.isFinishing }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        // The login screen gets RESULT_OK from sign-up, as it would on a device.
        // assertLandedOnMain then expects it to open main.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null)
        return login
    }

    private fun logOut() {
        // Makes no server call: the account and its password stay valid for the next login.
        app.appDatabase.deleteSubscriber()
        app.prefManager.get().sessionJWT = null
    }

    /** The login screen closed and opened the main screen. */
    private fun assertLandedOnMain(login: AppCompatActivity) {
        pump(10_000) { login.isFinishing }
        assertTrue(login.isFinishing)
        // Takes the next started activity from the queue, so a second call would not see the same
        // start.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    private fun passwordLogin(email: String, password: String): LoginActivity = login().apply {
        lookUp(email)
        // The password field exists only once the login step is shown.
        pump(5_000) { findViewById<View>(R.id.editPassword) != null }
        type(R.id.editPassword, password)
        click(R.id.buttonLogin)
    }

    @Test
    fun signUpCreatesTheAccount() {
        assertLandedOnMain(signUp("new.viewer@example.com"))
        val subscriber = app.appDatabase.subscriber!!
        assertEquals("new.viewer@example.com", subscriber.email)
        assertEquals("Viewer", subscriber.subscriberName)
        logOut()
        val login = login()
        login.lookUp("new.viewer@example.com")
        // After sign-up the same address is known, so lookUp opens the login step instead of
        // sign-up.
        assertNotNull(login.loginFragment())
    }

    @Test
    fun mobileSignUpWithTheSentCodeLandsOnMain() {
        assertLandedOnMain(signUp("9876543210"))
        // The default dial code +91 is put before the ten digits.
        assertEquals("+919876543210", app.appDatabase.subscriber!!.mobileNo)
    }

    @Test
    fun lookUpThenPasswordLoginLandsOnMainAsThatSubscriber() {
        signUp("password.viewer@example.com")
        logOut()
        val login = passwordLogin("password.viewer@example.com", "secret1")
        assertLandedOnMain(login)
        val subscriber = app.appDatabase.subscriber!!
        assertEquals("password.viewer@example.com", subscriber.email)
        assertEquals(LoginType.EMAIL_PASSWORD, subscriber.loginType)
        assertTrue(subscriber.isLoggedIn)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        signUp("wrong.viewer@example.com")
        logOut()
        val login = passwordLogin("wrong.viewer@example.com", "not-it")
        pump(10_000) { login.text(R.id.textErrorMessage).isNotEmpty() }
        assertEquals("Wrong e-mail/mobile number or password", login.text(R.id.textErrorMessage))
        // A failed login stores no subscriber.
        assertNull(app.appDatabase.subscriber)
    }

    @Test
    fun otpLoginWithTheServersOtp() {
        signUp("9876500001")
        logOut()
        val login = login()
        login.lookUp("9876500001")
        // Switching the pager to index 1 opens the OTP tab.
        login.findViewById<ViewPager>(R.id.view_pager_login)!!.currentItem = 1
        // The OTP tab sends one at once; 30 s later it can be sent again.
        pump(10_000) { login.text(R.id.text_view_duration).isNotEmpty() }
        // Moves the main looper's clock 31 s, just past the 30 s resend wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val notReceived = login.findViewById<View>(R.id.group_not_received_otp)!!
        assertEquals(View.VISIBLE, notReceived.visibility)
        login.click(R.id.text_view_resend)
        // pump returns whether the condition came true, so the test fails if the resend group
        // stays visible.
        assertTrue(pump(10_000) { notReceived.visibility == View.GONE })
        // OTPs are kept under the full number including its dial code.
        login.type(R.id.otpView, Backend.server.lastOtp("+919876500001"))
        login.click(R.id.buttonLogin)
        assertLandedOnMain(login)
        assertEquals("+919876500001", app.appDatabase.subscriber!!.mobileNo)
        assertEquals(LoginType.MOBILE_OTP, app.appDatabase.subscriber!!.loginType)
    }

    @Test
    fun forgotPasswordSetsANewOneWithTheServersOtp() {
        signUp("forgot.viewer@example.com")
        logOut()
        val login = login()
        login.lookUp("forgot.viewer@example.com")
        pump(5_000) { login.findViewById<View>(R.id.buttonForgotPassword) != null }
        login.click(R.id.buttonForgotPassword)
        // The reset OTP is sent to the e-mail address. The test waits until the server has one to
        // read.
        pump(10_000) { Backend.server.lastOtp("forgot.viewer@example.com") != null }
        val forgot = login.supportFragmentManager.fragments.first { it is ForgotDialog }.requireView()
        forgot.findViewById<EditText>(R.id.otpView)!!.setText(Backend.server.lastOtp("forgot.viewer@example.com"))
        forgot.findViewById<EditText>(R.id.editPassword)!!.setText("secret2")
        forgot.findViewById<View>(R.id.buttonUpdate)!!.performClick()
        // The dialog closes once the update succeeds.
        pump(10_000) { login.supportFragmentManager.fragments.none { it is ForgotDialog } }
        // The login step's password field is still shown, so the new password is typed straight
        // into it.
        login.type(R.id.editPassword, "secret2")
        login.click(R.id.buttonLogin)
        assertLandedOnMain(login)
    }

    @Test
    fun aMobileNumberTakesTheChosenCountrysDialCode() {
        val login = login()
        // +91 is the initial country.
        pump(5_000) { login.text(R.id.text_drop_down_choose_country) == "+91" }
        login.click(R.id.text_drop_down_choose_country)
        // More than one row means the country list has loaded, before it is filtered.
        pump(10_000) { (login.findViewById<RecyclerView>(R.id.recyclerView_country)?.childCount ?: 0) > 1 }
        login.type(R.id.edit_text_search, "Emirates")
        val list = login.findViewById<RecyclerView>(R.id.recyclerView_country)!!
        // Filtering on "Emirates" leaves a single row.
        pump(2_000) { list.childCount == 1 }
        list.getChildAt(0).performClick()
        pump(5_000) { login.findViewById<TextView>(R.id.text_drop_down_choose_country)?.text?.toString() == "+971" }
        login.lookUp("501234567")
        // The dial code +971 plus 501234567 gives +971501234567, handed to sign-up as the user
        // data.
        assertEquals("+971501234567", shadowOf(login).nextStartedActivity.getStringExtra(SignUpActivity.USER_DATA))
    }

    @Test
    fun captchaRequiredThenPassed() {
        signUp("captcha.viewer@example.com")
        logOut()
        val login = passwordLogin("captcha.viewer@example.com", "bad-1")
        // One wrong login from passwordLogin plus two here makes 1 + 2 = 3 failed attempts.
        repeat(2) {
            pump(10_000) { login.text(R.id.textErrorMessage).isNotEmpty() }
            login.click(R.id.buttonLogin)
        }
        pump(10_000) { login.text(R.id.textErrorMessage).isNotEmpty() }
        // After three failures the server asks for a captcha before it checks a password.
        login.type(R.id.editPassword, "secret1")
        login.click(R.id.buttonLogin)
        // LoginFragment.captcha becomes non-null once the server asks for a captcha.
        pump(10_000) { login.loginFragment()!!.captcha != null }
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.inputCharacters)!!.visibility)
        // The stub server hands out the captcha's text by its referenceid.
        login.type(R.id.editCharacters, Backend.server.captchaText(login.loginFragment()!!.captcha!!.referenceid))
        login.click(R.id.buttonLogin)
        assertLandedOnMain(login)
        assertEquals("captcha.viewer@example.com", app.appDatabase.subscriber!!.email)
    }

    @Test
    fun googleSignInThroughTheStandIn() {
        val login = login()
        pump(5_000) { login.findViewById<View>(R.id.imageButtonGoogle)!!.visibility == View.VISIBLE }
        login.click(R.id.imageButtonGoogle)
        // Picks the first entry in the account dialog shown by the Google button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // A new Google account signs up after a captcha.
        login.solveCaptcha()
        assertLandedOnMain(login)
        val subscriber = app.appDatabase.subscriber!!
        assertEquals(GoogleSignInContract.ACCOUNT_EMAIL, subscriber.email)
        assertEquals(LoginType.GOOGLE, subscriber.loginType)
    }

    /** Answers the captcha dialog of a social sign-up with the server's text. */
    private fun LoginActivity.solveCaptcha() {
        // The captcha dialog is found by the tag "captcha". The wait lasts until its view exists,
        // so its fields can be filled.
        pump(10_000) { (supportFragmentManager.findFragmentByTag("captcha") as DialogCaptcha?)?.view != null }
        val captcha = supportFragmentManager.findFragmentByTag("captcha") as DialogCaptcha
        captcha.requireView().findViewById<EditText>(R.id.editCharacters)!!.setText(
            Backend.server.captchaText(captcha.captcha!!.referenceid))
        captcha.requireView().findViewById<View>(R.id.buttonVerify)!!.performClick()
    }

    @Test
    fun facebookSignInAsksForTheEmailTheAccountDoesNotShare() {
        val login = login()
        // Waits for the dial code, as lookUp does, before the Facebook button is used.
        pump(5_000) { login.text(R.id.text_drop_down_choose_country).isNotEmpty() }
        login.click(R.id.imageButtonFacebook)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        login.solveCaptcha()
        // The e-mail dialog appears after the captcha and takes the address the Facebook account
        // does not supply.
        pump(10_000) { login.supportFragmentManager.fragments.any { it is EmailDialog && it.view != null } }
        val prompt = login.supportFragmentManager.fragments.first { it is EmailDialog }.requireView()
        prompt.findViewById<EditText>(R.id.editEmail)!!.setText("facebook.viewer@example.com")
        prompt.findViewById<View>(R.id.buttonProceed)!!.performClick()
        assertLandedOnMain(login)
        assertEquals("facebook.viewer@example.com", app.appDatabase.subscriber!!.email)
        assertEquals(LoginType.FACEBOOK, app.appDatabase.subscriber!!.loginType)
    }

    @Test
    fun chooseAndSwitchProfileWithItsPin() {
        signUp("family@example.com")
        // Needs the session from the sign-up still active, so it runs before logOut.
        val kid = createProfile("Kid", "1234")
        logOut()
        val login = passwordLogin("family@example.com", "secret1")
        // With more than one profile, login shows the profile chooser instead of going straight to
        // main.
        pump(10_000) { login.supportFragmentManager.findFragmentByTag("ChooseProfileBottomSheet")?.view != null }
        val chooser = login.supportFragmentManager.findFragmentByTag("ChooseProfileBottomSheet") as DialogFragment
        val list = chooser.requireView().findViewById<RecyclerView>(R.id.rcvProfiles)!!
        pump(2_000) { list.childCount >= 2 }
        // Each profile row is a TextView; the kid's row is found by its text.
        val kidRow = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.toString() == "Kid" }

        // Clicks the kid's row, then types one digit into each of the four PIN fields of the
        // dialog that opens.
        fun switchWith(pin: String) {
            kidRow.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            pin.forEachIndexed { i, digit ->
                dialog.findViewById<EditText>(listOf(R.id.editTextPinFirst, R.id.editTextPinSecond, R.id.editTextPinThird,
                    R.id.editTextPinFourth)[i])!!.setText(digit.toString())
            }
            dialog.findViewById<View>(R.id.buttonSwitch)!!.performClick()
        }
        switchWith("9999")
        pump(10_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.invalid_profile_pin), ShadowToast.getTextOfLatestToast())
        // After a wrong PIN the active profile is still the main one, whose id equals the
        // subscriber id.
        assertEquals(app.appDatabase.subscriber!!.subscriberId, app.appDatabase.subscriber!!.profileId)
        // Dismissed so that the next getLatestDialog returns the new PIN dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss()
        switchWith("1234")
        assertLandedOnMain(login)
        // A correct PIN switches the active profile to the id the server gave the kid.
        assertEquals(kid, app.appDatabase.subscriber!!.profileId)
    }

    /** Creates a profile of the logged-in subscriber on the server, as the profile settings do; its id. */
    private fun createProfile(name: String, pin: String): String {
        val prefs = app.prefManager.get()
        val details = prefs.appConfig!!.providerDetails!!
        // The URL is built from the config's vsms base URL and endPoint, the same values the app
        // uses.
        val url = URL("${details.baseUrls!!.vsms}${details.endPoint}/subscriberv2/v1/profile")
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Sends the same device JWT and session headers the app sends.
        connection.setRequestProperty("Authorization", "Bearer ${prefs.deviceJWT}")
        connection.setRequestProperty("X-SESSION", prefs.sessionJWT)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"subscribername":"$name","kidsmode":"NO","profilepin":"$pin"}""".toByteArray()) }
        val body = connection.inputStream.reader().readText()
        // The new profile's id is the string in the response's "success" field. find()!! throws if
        // the field is missing.
        return Regex("\"success\":\"([^\"]+)\"").find(body)!!.groupValues[1]
    }
}
