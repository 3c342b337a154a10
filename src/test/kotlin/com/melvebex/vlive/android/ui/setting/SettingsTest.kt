/*
 * Runs the real app (BaseApp) under Robolectric against the shared stub backend and checks what
 * the settings screen's jobs leave on the server or in the app's preferences. The backend is
 * started once per class. Before each test the splash screen runs, the test builds its own API
 * handlers on the app's retrofit, and a new subscriber with a unique e-mail signs up and logs in.
 * settings() opens MainActivity's settings fragment, and the shown() extension waits for a sheet
 * of a given type to have a view. Each test taps through the UI, then reads the result back
 * through the handlers with ok, fails and outcome, or through Backend.server's lastOtp and
 * markPaid hooks, so UI steps are checked against server state.
 */
package com.melvebex.vlive.android.ui.setting

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.api.db.UserAvailabilityCheck
import com.api.model.Success
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.subscriber.DeviceList
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.model.subscriber.UpdateSubscriber
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.ProfileApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.adapter.BannerAdapter
import com.melvebex.vlive.android.base.adapter.ContentAdapter
import com.melvebex.vlive.android.tools.Backend
import com.melvebex.vlive.android.base.ui.WarningBottomSheet
import com.melvebex.vlive.android.tools.device
import com.melvebex.vlive.android.tools.appRetrofit
import com.melvebex.vlive.android.tools.fails
import com.melvebex.vlive.android.tools.ok
import com.melvebex.vlive.android.tools.outcome
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.tools.signUpAndLogIn
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.main.details.DetailsFragment
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.payment.dialog.VerifyOtpDialog
import com.melvebex.vlive.android.ui.profile.chooseprofile.VerifyEmailNumberDialog
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.setting.tab.appsettings.AppSettingFragment
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment
import com.melvebex.vlive.android.util.replaceFragment
import com.melvebex.vlive.android.util.getAvailableInternalMemoryInByte
import com.melvebex.vlive.android.util.readableFileSize
import com.melvebex.vlive.android.ui.splash.SplashActivity
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings screen against the stub backend: what its jobs leave on the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        /**
         * Reading Backend.server forces the object to initialise, and so start, before the first
         * test; the value itself is discarded.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.server
        }

        /**
         * Used both to sign up and to check logins; the password tests change it to "secret2".
         */
        private const val PASSWORD = "secret1"
    }

    /**
     * Looked up on each use because Robolectric gives each test its own application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp
    private lateinit var email: String
    private lateinit var subscriberApi: SubscriberApiHandler
    private lateinit var profileApi: ProfileApiHandler
    /**
     * Built once per test by appRetrofit() and shared by the handlers made here and in the tests.
     */
    private lateinit var retrofit: Provider<retrofit2.Retrofit>

    /** The app's start (config, device token), then a new subscriber signed up and logged in as the login screen leaves it. */
    @Before
    fun loggedIn() {
        // The device setup comes before the splash screen, which registers the device at start.
        device()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The test takes the progress bar being hidden as the end of start-up; the result is not
        // asserted, so a timeout goes on silently.
        pump(10_000) { splash.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        retrofit = appRetrofit()
        subscriberApi = SubscriberApiHandler(app, retrofit, app.prefManager.get())
        profileApi = ProfileApiHandler(app, retrofit, app.appDatabase, app.prefManager.get())
        // System.nanoTime() keeps each test's e-mail distinct on a backend shared across the
        // class, so sign-ups don't collide.
        email = "settings${System.nanoTime()}@example.com"
        signUpAndLogIn(email, PASSWORD)
    }

    /**
     * Fetched again on each call, so polls such as profiles().size see the server's latest list.
     */
    private fun profiles(): List<Profile> = ok { s, e -> profileApi.getProfileList(s, e) }

    /** The main screen, then its settings button. */
    private fun settings(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): MobileSettingFragment {
        // The default argument builds a new MainActivity on each call; recreatedSheetsClose passes
        // its own controller so settings reopen on the recreated activity.
        val main = controller.get()
        pump(10_000) { main.findViewById<View>(R.id.imageButtonSetting) != null }
        main.openSettings()
        // An adapter on the profile list is taken as the fragment having loaded; !! on the next
        // line fails if it never appeared.
        pump(10_000) { main.setting()?.view?.findViewById<RecyclerView>(R.id.recyclerViewProfile)?.adapter != null }
        return main.setting()!!
    }

    /**
     * Searches only the activity's top-level fragments and returns null while the settings
     * fragment is not added.
     */
    private fun MainActivity.setting() =
        supportFragmentManager.fragments.firstOrNull { it is MobileSettingFragment } as MobileSettingFragment?

    private fun click(fragment: Fragment, id: Int) = fragment.requireView().findViewById<View>(id)!!.performClick()

    /**
     * Fails with the type's name if no fragment of type T has a view in time, then returns the
     * first T in the list.
     */
    private inline fun <reified T : Fragment> FragmentManager.shown(): T {
        assertTrue("${T::class.simpleName} not shown", pump(10_000) { fragments.any { it is T && it.view != null } })
        return fragments.first { it is T } as T
    }

    @Test
    fun addProfileCreatesItOnTheServer() {
        // The master profile has a birth date and a PIN, as adding profiles asks.
        val master = profiles().first()
        // The birth date and PIN are set through the API before settings opens, so the screen
        // reads them on load.
        ok<Success> { s, e -> profileApi.updateProfile(master.profileId, UpdateSubscriber(dob = "1990-01-01", profilePin = "1234"), s, e) }
        val settings = settings()
        // The add button shows, with a size a person can tap.
        val add = settings.requireView().findViewById<View>(R.id.imageAddProfile)!!
        // measure(0, 0) passes UNSPECIFIED in both directions, so measuredHeight is the content's
        // own height; 0 would mean a collapsed button.
        add.measure(0, 0)
        assertTrue(add.isShown && add.measuredHeight > 0)
        add.performClick()
        val sheet = settings.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog>()
        val view = sheet.requireView()
        view.findViewById<EditText>(R.id.editName)!!.setText("Second")
        view.findViewById<View>(R.id.radioButtonFemale)!!.performClick()
        view.findViewById<View>(R.id.editDob)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so this is 6 May 2001.
        picker.updateDate(2001, 4, 6)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A form's clicks count a second apart (SafeClickListener).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.findViewById<View>(R.id.buttonUpdate)!!.performClick()
        // Waits until the server holds the master profile and the new one; first on the next line
        // fails if "Second" never arrived.
        pump(10_000) { profiles().size == 2 }
        val created = profiles().first { it.profileName == "Second" }
        // The form set no PIN for the new profile, and the server reports it as DISABLED.
        assertEquals("DISABLED", created.profilePin)
    }

    @Test
    fun changePasswordLetsTheNewPasswordLogIn() {
        val settings = settings()
        click(settings, R.id.buttonChangePassword)
        val sheet = settings.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog>()
        sheet.requireView().findViewById<EditText>(R.id.EditTextCurrentPassword)!!.setText(PASSWORD)
        sheet.requireView().findViewById<EditText>(R.id.EditTextNewPassword)!!.setText("secret2")
        sheet.requireView().findViewById<View>(R.id.buttonChangePassword)!!.performClick()
        // The sheet hides the new-password field once the change succeeds, which serves as the
        // signal that the request has finished.
        pump(10_000) { sheet.requireView().findViewById<View>(R.id.InputLayoutNewPassword)!!.visibility == View.INVISIBLE }
        // ok fails the test unless the login with the new password succeeds.
        ok<Success> { s, e -> subscriberApi.login(email, "secret2", success = s, error = e) }
    }

    @Test
    fun wrongCurrentPasswordKeepsTheOldOne() {
        val settings = settings()
        click(settings, R.id.buttonChangePassword)
        val sheet = settings.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog>()
        sheet.requireView().findViewById<EditText>(R.id.EditTextCurrentPassword)!!.setText("wrong12")
        sheet.requireView().findViewById<EditText>(R.id.EditTextNewPassword)!!.setText("secret2")
        val button = sheet.requireView().findViewById<View>(R.id.buttonChangePassword)!!
        button.performClick()
        // The server's error shows on the sheet, and the button comes back to try again.
        val message = sheet.requireView().findViewById<TextView>(R.id.textMessage)!!
        assertTrue(pump(5_000) { message.isShown && message.text.toString() == "The current password is wrong" })
        // Moves the clock past the click guard, after which the button returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(pump(2_000) { button.isShown })
        // The login with the new password fails with code 6002, which shows the change never took
        // effect.
        assertEquals(6002, fails<Success> { s, e -> subscriberApi.login(email, "secret2", success = s, error = e) }.code)
        ok<Success> { s, e -> subscriberApi.login(email, PASSWORD, success = s, error = e) }
    }

    @Test
    fun removingADeviceArchivesItOnTheServer() {
        val settings = settings()
        click(settings, R.id.showDeviceList)
        val main = settings.requireActivity()
        val devices = main.supportFragmentManager.shown<com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment>()
        val list = devices.requireView().findViewById<RecyclerView>(R.id.recyclerViewDevice)!!
        // The served list first, then its rows laid out.
        assertTrue(pump(20_000) { (list.adapter?.itemCount ?: 0) > 0 })
        assertTrue(pump(5_000) {
            // The list is measured and laid out by hand on each poll so that its rows exist as
            // children to tap.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.childCount > 0
        })
        list.getChildAt(0).findViewById<View>(R.id.imageDelete)!!.let {
            it.visibility = View.VISIBLE
            it.performClick()
        }
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming in the dialog sends the removal to the server.
        dialog.findViewById<View>(R.id.buttonConfirmDelete)!!.performClick()
        // This device was the one listed: the server now refuses it.
        pump(10_000) { outcome<DeviceList> { s, e -> subscriberApi.getDeviceList(1, s, e) } is ApiError }
        // After removal, the server answers this device's requests with code 6071.
        assertEquals(6071, fails<DeviceList> { s, e -> subscriberApi.getDeviceList(1, s, e) }.code)
    }

    @Test
    fun downloadQualityIsStored() {
        val settings = settings()
        click(settings, R.id.imageButtonDownload)
        val sheet = settings.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.quality.QualityDialog>()
        sheet.requireView().findViewById<View>(R.id.radioQualityHd)!!.performClick()
        // No condition, so it just runs pending work for up to 2 000.
        pump(2_000)
        // The preference stores the string resource id of the chosen quality, not its text.
        assertEquals(R.string.download_quality_hd, app.prefManager.get().getDownloadVideoQuality())
        val label = settings.requireView().findViewById<android.widget.TextView>(R.id.textDownloadQuality)!!
        assertEquals(app.getString(R.string.download_quality_hd), label.text.toString())
        // Choosing a quality also dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun chosenAppLanguageIsStored() {
        val settings = settings()
        click(settings, R.id.imageButtonLanguage)
        val sheet = settings.childFragmentManager.shown<LanguageDialog>()
        val group = sheet.requireView().findViewById<RadioGroup>(R.id.radioGroupLanguage)!!
        // The language rows are found by tag; !! fails the test if no row has the tag "hi".
        val hindi = (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { it.tag == "hi" }
        hindi!!.performClick()
        pump(2_000) { !sheet.isAdded }
        assertEquals("hi", app.prefManager.get().getAppLanguage())
        val label = settings.requireView().findViewById<TextView>(R.id.textSelectedLanguage)!!
        // The label shows the chosen language's own name.
        assertEquals("हिन्दी", label.text.toString())
    }

    /** Delete account, confirm, then the OTP the server sent: the account is gone from the server. */
    @Test
    fun deletingTheAccountTakesItsOtp() {
        val settings = settings()
        click(settings, R.id.textDeleteAccount)
        // btnFreeUpSpace is the confirm button of the delete-account dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnFreeUpSpace)!!.performClick()
        val sheet = settings.requireActivity().supportFragmentManager.shown<VerifyOtpDialog>()
        // The code is the one the server last sent to this account's e-mail.
        sheet.requireView().findViewById<EditText>(R.id.otpView)!!.setText(Backend.server.lastOtp(email))
        sheet.requireView().findViewById<View>(R.id.buttonVerify)!!.performClick()
        // Once the account is deleted, fetching the subscriber fails.
        pump(10_000) { outcome<Subscriber> { s, e -> subscriberApi.getSubscriber(s, e) } is ApiError }
        // Logging in as the deleted account fails with code 6001.
        assertEquals(6001, fails<Success> { s, e -> subscriberApi.login(email, PASSWORD, success = s, error = e) }.code)
    }

    /** A plan paid through a gateway runs: deleting the account is refused, with no OTP asked for. */
    @Test
    fun deletingTheAccountIsRefusedWhileAPaidPlanRuns() {
        val prefs = app.prefManager.get()
        // A subscription and a paid payment are made through the API, before settings opens, so
        // the screen finds a running plan.
        val subscription = ok<Subscription> { s, e ->
            SubscriptionApiHandler(prefs, retrofit, app.appDatabase, UserAvailabilityCheck())
                .createSubscription(TransactionPurpose.SUBSCRIPTION, "basic-monthly", null, null, null, s, e)
        }
        val query = PaymentInitQuery("MOBILE", "SUBSCRIPTION", "ONLINE", "").setSubscription(subscription)
        val init = ok<PaymentInit> { s, e ->
            PaymentApiHandler(retrofit, prefs, app.appDatabase).paymentInit("CHECKOUT", query, s) { e(ApiError(it.code, it.reason)) }
        }
        // markPaid returns true when the server accepts the reference, which makes the plan paid.
        assertTrue(Backend.server.markPaid(init.referenceId))
        val settings = settings()
        click(settings, R.id.textDeleteAccount)
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.btnFreeUpSpace)!!.performClick()
        // The same sheet comes back as the refusal, which leads to the plans.
        val refusal = app.getString(R.string.plan_cancel_description)
        // The refusal is found by its text, leaving out the confirm dialog, which has the same
        // layout.
        assertTrue(pump(10_000) {
            ShadowDialog.getShownDialogs().any { it !== confirm && it.findViewById<TextView>(R.id.textDialogDescription)?.text?.toString() == refusal }
        })
        // No OTP was sent, since the server refused before that step.
        assertNull(Backend.server.lastOtp(email))
        // The account still exists on the server.
        ok<Subscriber> { s, e -> subscriberApi.getSubscriber(s, e) }
    }

    /** The master profile's PIN is forgotten: the OTP the server sent and a new PIN set it. */
    @Test
    fun forgotPinIsResetWithItsOtp() {
        val master = profiles().first()
        // The PIN is set through the API first, so tapping the master profile asks for it.
        ok<Success> { s, e -> profileApi.updateProfile(master.profileId, UpdateSubscriber(profilePin = "1234"), s, e) }
        val list = settings().requireView().findViewById<RecyclerView>(R.id.recyclerViewProfile)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Tapping the profile opens the PIN dialog, whose forgot-PIN link opens the reset sheet.
        list.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.forgotPin)!!.performClick()
        // The reset sheet is told apart from the PIN dialog by having buttonReset.
        val isSheet = { d: android.app.Dialog -> d.findViewById<View>(R.id.buttonReset) != null }
        assertTrue(pump(10_000) { ShadowDialog.getShownDialogs().any(isSheet) })
        val sheet = ShadowDialog.getShownDialogs().first(isSheet)
        sheet.findViewById<EditText>(R.id.otpView)!!.setText(Backend.server.lastOtp(email))
        sheet.findViewById<EditText>(R.id.otpViewPin)!!.setText("4321")
        sheet.findViewById<View>(R.id.buttonReset)!!.performClick()
        pump(10_000) { !sheet.isShowing }
        // The switch succeeds only with the new PIN, which shows the reset reached the server.
        ok<Success?> { s, e -> profileApi.switchProfile(master, "4321", s, e) }
    }

    /** A kids profile tapped in settings: the app starts again on its home, the kids screen's sections filled with kids titles. */
    @Test
    fun switchingToAKidsProfileShowsTheKidsHome() {
        // The kids profile is created through the API, before settings opens and loads its list.
        ok<Success> { s, e -> profileApi.createProfile(UpdateSubscriber(subscriberName = "Kid", kidsMode = "YES"), s, e) }
        val list = settings().requireView().findViewById<RecyclerView>(R.id.recyclerViewProfile)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textProfileName)!!.text.toString() == "Kid" }.performClick()
        var restart: Intent? = null
        pump(10_000) {
            // Started intents are drained until a SplashActivity one appears; generateSequence
            // stops at the first null, and any other intents taken on the way are dropped.
            restart = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SplashActivity::class.java.name }
            restart != null
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        pump(10_000) { shadowOf(splash).peekNextStartedActivity() != null }
        // Main is started from the intent the splash left, as the restart would do.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible().get()
        // The home rows are read by position: child 0 is the banner pager and child 2 the first
        // content row.
        val rows = (main.supportFragmentManager.findFragmentByTag("home") as HomeFragment).requireView().findViewById<ViewGroup>(R.id.linearLayoutHome)!!
        val banner = (rows.getChildAt(0) as ViewPager).adapter as BannerAdapter
        val row = rows.getChildAt(2) as RecyclerView
        val picks = row.adapter as ContentAdapter
        assertTrue(pump(10_000) { banner.count > 0 && picks.currentList.isNotEmpty() })
        // The only section title on the kids home is "Kids' picks".
        assertEquals(listOf("Kids' picks"), (0 until rows.childCount).mapNotNull { (rows.getChildAt(it) as? TextView)?.text?.toString() })
        // The banner's order isn't checked, only which titles it holds; the row must have both
        // titles in this order.
        assertEquals(setOf("m-1003", "mu-1001"), banner.list.map { it.objectid }.toSet())
        assertEquals(listOf("m-1003", "mu-1001"), picks.currentList.map { it.objectid })
        // A kids title there opens its details.
        row.measure(0, 0); row.layout(0, 0, 1080, 600)
        row.getChildAt(0).performClick()
        assertTrue(pump(10_000) {
            main.supportFragmentManager.fragments.filterIsInstance<DetailsFragment>().firstOrNull()?.binding?.textSubTitle?.text?.toString() == "Paper Kites"
        })
        // Plans turn a kids profile away: the warning's button goes back one screen, to settings.
        val kidsSettings = settings()
        click(kidsSettings, R.id.imageAddPlans)
        val plans = kidsSettings.parentFragmentManager.shown<PlansFragment>()
        plans.childFragmentManager.shown<WarningBottomSheet>().requireView().findViewById<View>(R.id.button_yes)!!.performClick()
        // The warning's yes button pops the plans screen, leaving settings added.
        assertTrue(pump(5_000) { !plans.isAdded })
        pump(1_000)
        assertTrue(kidsSettings.isAdded)
    }

    /** A new e-mail from the profile sheet: the server sends it an OTP, which makes it the account's. */
    @Test
    fun changedEmailIsTheAccountsAfterItsOtp() {
        val settings = settings()
        click(settings, R.id.textUserName)
        val profile = settings.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog>()
        profile.requireView().findViewById<View>(R.id.emailchange)!!.performClick()
        val main = settings.requireActivity().supportFragmentManager
        val change = main.shown<VerifyEmailNumberDialog>()
        // Text that is not an e-mail is refused and the sheet stays; nothing is sent.
        val notAnEmail = "new.example.com"
        change.requireView().findViewById<EditText>(R.id.edit_text_email_or_mobile)!!.setText(notAnEmail)
        change.requireView().findViewById<View>(R.id.buttonVerify)!!.performClick()
        // Gives a refused request time to show; the sheet must still be open afterwards.
        pump(1_000)
        assertTrue(change.dialog!!.isShowing)
        assertNull(Backend.server.lastOtp(notAnEmail))
        val newEmail = "new$email"
        change.requireView().findViewById<EditText>(R.id.edit_text_email_or_mobile)!!.setText(newEmail)
        change.requireView().findViewById<View>(R.id.buttonVerify)!!.performClick()
        val otp = main.shown<VerifyOtpDialog>()
        otp.requireView().findViewById<EditText>(R.id.otpView)!!.setText(Backend.server.lastOtp(newEmail))
        otp.requireView().findViewById<View>(R.id.buttonVerify)!!.performClick()
        // The change lands asynchronously after the OTP, so the test polls the subscriber.
        pump(10_000) { ok<Subscriber> { s, e -> subscriberApi.getSubscriber(s, e) }.email == newEmail }
        assertEquals(newEmail, ok<Subscriber> { s, e -> subscriberApi.getSubscriber(s, e) }.email)
    }

    /** Update card: a failed check is reported as failed, and a new visit starts without the last one's status. */
    @Test
    fun updateCardReportsAFailedCheckAndStartsAfresh() {
        val main = settings().requireActivity()
        // Each call places a new UpdateCardDataFragment in mainContainer and waits until it is
        // shown.
        fun open(): UpdateCardDataFragment {
            main.replaceFragment(UpdateCardDataFragment.newInstance(false), R.id.mainContainer, true, true)
            return main.supportFragmentManager.shown()
        }
        // The model each visit's screens share, as the host holds it.
        fun model(host: UpdateCardDataFragment) = host.also { pump(1_000) }.viewModelInstance!!
        val host = open()
        // A FAILED status sent to the host shows up in the model as "failure".
        host.onStatusReceive(PaymentStatus("p1", "FAILED"))
        pump(1_000)
        assertEquals("failure", model(host).getShowSuccessFailure().value)
        // Leaves a status behind, so the next visit can show whether it was cleared.
        model(host).setPaymentStatus(PaymentStatus("p1", "PENDING"))
        pump(1_000)
        main.supportFragmentManager.popBackStackImmediate()
        pump(1_000)
        // The fragment for the new visit starts with no payment status.
        assertNull(model(open()).paymentStatus.value)
    }

    /** Recreated by the system (a rotation), the sheets that lost their callers close: change password, profile, new e-mail, its OTP. */
    @Test
    fun recreatedSheetsClose() {
        // One controller is kept, so recreate() and each settings() call act on the same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun recreated(open: (MobileSettingFragment) -> Fragment) {
            // settings() reopens settings on the activity as it now is, recreated or not.
            val sheet = open(settings(controller))
            assertTrue(pump(10_000) { sheet.view != null })
            // recreate() tears down and rebuilds the activity, as a rotation does.
            controller.recreate()
            pump(1_000)
            val main = controller.get().supportFragmentManager
            // The sheet's class is searched for among the activity's fragments and, one level
            // down, their child fragments.
            assertTrue((main.fragments + main.fragments.flatMap { it.childFragmentManager.fragments }).none { it::class == sheet::class })
        }
        recreated { click(it, R.id.buttonChangePassword); it.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog>() }
        recreated { click(it, R.id.textUserName); it.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog>() }
        fun emailSheet(settings: MobileSettingFragment): VerifyEmailNumberDialog {
            click(settings, R.id.textUserName)
            settings.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog>()
                .requireView().findViewById<View>(R.id.emailchange)!!.performClick()
            return settings.requireActivity().supportFragmentManager.shown()
        }
        recreated { emailSheet(it) }
        // A valid new e-mail makes the server send an OTP, which brings up the OTP sheet, the last
        // one checked.
        recreated { settings ->
            val change = emailSheet(settings).requireView()
            change.findViewById<EditText>(R.id.edit_text_email_or_mobile)!!.setText("new$email")
            change.findViewById<View>(R.id.buttonVerify)!!.performClick()
            settings.requireActivity().supportFragmentManager.shown<VerifyOtpDialog>()
        }
    }

    /** Free space is shown; Wi-Fi-only and the dark theme are stored. */
    @Test
    fun appSettingsShowFreeSpaceAndStoreTheSwitches() {
        val view = settings().requireView()
        // The expected text is built with the same helpers from the device's free space.
        assertEquals(app.getString(R.string.free_space_in_gb, readableFileSize(getAvailableInternalMemoryInByte())),
            view.findViewById<TextView>(R.id.textTitleDownloadQualityDes)!!.text.toString())
        view.findViewById<SwitchCompat>(R.id.switchWifi)!!.performClick()
        // One click turns Wi-Fi-only from on to off, and the change is stored at once.
        assertFalse(app.prefManager.get().getWifiStatus())
        // The night mode itself follows 300 ms later, recreating the screen.
        view.findViewById<SwitchCompat>(R.id.switchTheme)!!.performClick()
        // The preference is stored on the click, before the mode itself changes.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.prefManager.get().getTheme())
    }

    /** On a tablet the settings are a side menu: profile first, then the app settings tab. */
    @Test
    @Config(qualifiers = "xlarge")
    fun tabletSettingsOpenTheProfileThenTheAppSettingsTab() {
        // The xlarge qualifier gives the tablet layout, where settings open as
        // TabletSettingFragment.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        pump(10_000) { main.findViewById<View>(R.id.imageButtonSetting) != null }
        main.openSettings()
        val tablet = main.supportFragmentManager.shown<TabletSettingFragment>()
        tablet.childFragmentManager.shown<com.melvebex.vlive.android.ui.setting.profile.ProfileFragment>()
        tablet.requireView().findViewById<com.google.android.material.navigation.NavigationView>(R.id.navSideMenu)!!
            .menu.performIdentifierAction(R.id.setting, 0)
        val tab = tablet.childFragmentManager.shown<AppSettingFragment>()
        tab.requireView().findViewById<SwitchCompat>(R.id.switchWifi)!!.performClick()
        assertFalse(app.prefManager.get().getWifiStatus())
    }
}
