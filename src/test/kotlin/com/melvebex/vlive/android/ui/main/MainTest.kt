/*
 * Drives the main screen under Robolectric the way a user reaches it, from splash through
 * walkthrough, and checks what it shows against the seeded decking file and the stub backend. Each
 * test begins with setUp's device call and most then call openMain, which walks the launch path.
 * signedInMain builds a fresh main activity after signUpAndLogIn, so its menus are built with the
 * session already in place. The MASTER-filtered decking list supplies the expected menu titles,
 * screen types and home sections. Waiting goes through pump, given a time bound and often a
 * condition, and the main looper is idled for a second where taps are delayed or debounced.
 */
package com.melvebex.vlive.android.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.DeepLinkAction
import com.api.model.notification.Notification
import com.api.model.notification.NotificationAction
import com.api.model.subscriber.DeviceList
import com.api.request.handler.SubscriberApiHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.adapter.BannerAdapter
import com.melvebex.vlive.android.base.adapter.ContentAdapter
import com.melvebex.vlive.android.base.ui.WarningBottomSheet
import com.melvebex.vlive.android.tools.Backend
import com.melvebex.vlive.android.tools.appRetrofit
import com.melvebex.vlive.android.tools.device
import com.melvebex.vlive.android.tools.ok
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.tools.read
import com.melvebex.vlive.android.tools.signUpAndLogIn
import com.melvebex.vlive.android.ui.BundlesFragment
import com.melvebex.vlive.android.ui.about.AboutFragment
import com.melvebex.vlive.android.ui.help.HelpFragment
import com.melvebex.vlive.android.ui.main.details.DetailsFragment
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.watchlist.WatchListFragment
import com.melvebex.vlive.android.ui.my_download.DownloadFragment
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment
import com.melvebex.vlive.android.ui.seeall.adapter.SeeMoreAdapter
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.splash.SplashActivity
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment
import com.melvebex.vlive.android.ui.walk_throgh.WalkThroughActivity
import java.time.Duration
import java.util.Date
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
import org.robolectric.shadows.ShadowDialog

/** The main screen and its home page against the stub backend, reached as a user does: splash, walkthrough, discover. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Only reading the property is needed: whatever initialising Backend.server involves
            // runs once for the class, before any test builds an activity.
            Backend.server
        }
    }

    /**
     * A getter, not a stored value, so each read returns the application of the test now running;
     * Robolectric gives each test its own application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    /** The served screens that the account holder's own profile (a MASTER one) is given. */
    private val decking: List<JsonObject> by lazy {
        // The seed is read from the test classpath, once per test instance because of lazy; the !!
        // makes a missing resource fail the first use of decking instead of giving an empty list.
        val text = javaClass.classLoader!!.getResource("seed/decking.json")!!.readText()
        // Only the screens array is kept, and a screen stays only if one of its profileTypes is
        // MASTER: a screen listing MASTER and another type is kept, while one listing only other
        // types is dropped.
        JsonParser.parseString(text).asJsonObject["screens"].asJsonArray.map { it.asJsonObject }
            .filter { screen -> screen["profileTypes"].asJsonArray.any { it.asString == "MASTER" } }
    }

    /**
     * Runs before every test, so whatever device() sets up is in place before the splash or main
     * activity is built.
     */
    @Before
    fun setUp() = device()

    /** Splash (config and decking config from the server), walkthrough, then its "discover" button. */
    private fun openMain(): MainActivity {
        // setup() takes the splash through create, start and resume so that its start-up work
        // begins.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash moves on only once its work is done, so the test waits up to 10_000 ms for a
        // started activity; peek leaves that intent in place for the next line to take.
        pump(10_000) { shadowOf(splash).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent the splash started, and the walkthrough is built
        // from it so that any extras it carries reach the walkthrough.
        val walkthrough = Robolectric.buildActivity(WalkThroughActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        walkthrough.findViewById<View>(R.id.buttonDiscover)!!.performClick()
        val intent = shadowOf(walkthrough).nextStartedActivity
        // Guards the launch path: the discover button must lead to MainActivity and not to another
        // screen.
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // visible() attaches the window, so views get laid out and clicks behave as they would on
        // screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        // Half a second of pumping lets the fragments added at creation settle, such as the home
        // page that tests later find by its tag.
        pump(500)
        return main
    }

    private fun titles(recyclerView: RecyclerView): List<String> {
        // measure(0, 0) passes UNSPECIFIED for both dimensions, and the layout gives 2000 by 4000
        // px, so childCount covers the whole menu only while its rows fit in 4000 px.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 2000, 4000)
        // Every row must hold a textMenu view or the !! fails; the titles come back in on-screen
        // order, top to bottom.
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it).findViewById<TextView>(R.id.textMenu)!!.text.toString() }
    }

    /**
     * English title only: a screen whose title object has no eng entry throws here instead of
     * comparing as null.
     */
    private fun title(screen: JsonObject) = screen["title"].asJsonObject["eng"].asString

    /** Main as the app opens it after a log-in: a new main screen for the signed-in subscriber. */
    private fun signedInMain(): MainActivity {
        signUpAndLogIn()
        // A new MainActivity is built instead of reusing the one from openMain; the 1_000 ms pump
        // lets its signed-in start settle before menus are read.
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().also { pump(1_000) }
    }

    /**
     * The side menu lives in the navigation header, not in the activity's own layout, so it is
     * found through headerView.
     */
    private fun sideMenu(main: MainActivity) = main.headerView.findViewById<RecyclerView>(R.id.recyclerViewMenu)!!

    @Test
    fun mainShowsTheServedMenusToAGuestAndToTheAccountHolder() {
        val main = openMain()
        // BOTTOM and SIDE screens both land in the side menu; TOP screens go to the toolbar row
        // checked at the end.
        val side = decking.filter { it["screenPosition"].asString in listOf("BOTTOM", "SIDE") }
        // A guest sees only screens whose userTypes include ALL: with screen A for ALL and screen
        // B for a signed-in type only, the guest list is [A] and the signed-in list is [A, B], in
        // seed order.
        val forAll = side.filter { screen -> screen["userTypes"].asJsonArray.any { it.asString == "ALL" } }
        assertEquals(forAll.map(::title), titles(sideMenu(main)))
        // The account holder's own profile is a MASTER one: every entry listing it is shown, the signed-in ones too.
        val signedIn = signedInMain()
        assertEquals(side.map(::title), titles(sideMenu(signedIn)))
        // The top row is not filtered by user type here, so the signed-in activity must show every
        // TOP screen of the MASTER decking, in seed order.
        val top = decking.filter { it["screenPosition"].asString == "TOP" }.map(::title)
        assertEquals(top, titles(signedIn.activityMainBinding.recyclerViewTopMenu))
    }

    @Test
    fun signedInEachMenuEntryOpensItsScreen() {
        // The launch path runs first, as in every signed-in test here, before signedInMain builds
        // its own activity.
        openMain()
        val main = signedInMain()
        // Maps each served screenType to the class it must open; getValue below throws for a
        // screenType missing here, so a new type in the seed fails this test until it is mapped.
        val screens = mapOf(
            "HOME" to HomeFragment::class.java, "MUSIC" to SeeAllFragment::class.java, "MOVIES" to SeeAllFragment::class.java,
            "WATCHLIST" to WatchListFragment::class.java, "DOWNLOADS" to DownloadFragment::class.java,
            "BUNDLE" to BundlesFragment::class.java, "PLAN" to PlansFragment::class.java,
            "PAIRDEVICE" to PairDeviceFragmentMobile::class.java, "LANGUAGE" to LanguageDialog::class.java,
            "TICKETS" to TicketFragment::class.java, "SETTINGS" to MobileSettingFragment::class.java,
            "HELP" to HelpFragment::class.java, "ABOUT" to AboutFragment::class.java, "SIGNOUT" to WarningBottomSheet::class.java
        )
        // Pairs every side-menu row, then every top-menu row, with its index; sideMenu is looked
        // up again for each pair and gives the same view each time.
        val entries = titles(sideMenu(main)).indices.map { sideMenu(main) to it } +
            titles(main.activityMainBinding.recyclerViewTopMenu).indices.map { main.activityMainBinding.recyclerViewTopMenu to it }
        // Every MASTER screen must appear as exactly one row across both menus: a decking of n
        // screens needs n rows in total.
        assertEquals(decking.size, entries.size)
        for ((menu, index) in entries) {
            // Titles are read again on each pass because earlier clicks may relayout the menu; the
            // decking entry is matched by title, so two screens sharing an English title would
            // both resolve to the first.
            val name = titles(menu)[index]
            val deck = decking.first { title(it) == name }
            val screen = screens.getValue(deck["screenType"].asString)
            menu.getChildAt(index).performClick()
            // A second passes, as before a person's next tap: the drawer's delayed entries show, its debounce lets the next through.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // isResumed is required as well as the type, so the match is a fragment that has
            // reached the foreground and not one that is only added.
            val opened = pump(5_000) { main.supportFragmentManager.fragments.any { screen.isInstance(it) && it.isResumed } }
            assertTrue("$name opens ${screen.simpleName}", opened)
            if (screen == SeeAllFragment::class.java) {
                // The screen lists what its first section filters: the music entry music alone.
                val section = deck["sections"].asJsonArray[0].asJsonObject
                // The expected categories come from the first section's sectionData.category
                // array; order does not matter because both sides become sets.
                val wanted = section["sectionData"].asJsonObject["category"].asJsonArray.map { it.asString }
                // The list is looked up from the activity's view tree, where the SeeAll screen
                // just opened holds it.
                val list = main.findViewById<RecyclerView>(R.id.recyclerViewGenreList)!!.adapter as SeeMoreAdapter
                // Items load after the screen resumes, so the count is waited for before the
                // comparison.
                assertTrue(name, pump(5_000) { list.itemCount > 0 })
                // Each shown category must be wanted and each wanted category must be shown; an
                // item with no category adds null to the set and fails the check.
                assertEquals(name, wanted.toSet(), (0 until list.itemCount).map { list.getItem(it)?.category?.name }.toSet())
            }
            // Dialog screens such as the language dialog and the sign-out sheet stay over the
            // activity, so they are dismissed before the next row is tapped.
            main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        }
    }

    @Test
    fun homeShowsTheServedDecks() {
        val main = openMain()
        // openMain leaves the home page added under the tag home, so no tap is needed to reach it.
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        // The expected row is the first HOME section that is an ITEMLIST of CONTENT.
        val picks = decking.first { it["screenType"].asString == "HOME" }["sections"].asJsonArray.map { it.asJsonObject }
            .first { it["sectionType"].asString == "ITEMLIST" && it["itemType"].asString == "CONTENT" }
        val rows = home.requireView().findViewById<ViewGroup>(R.id.linearLayoutHome)!!
        // Home places each section as a title TextView followed by its RecyclerView, so the list
        // is the child right after the title; first throws if no title matches.
        val index = (0 until rows.childCount).first { (rows.getChildAt(it) as? TextView)?.text == title(picks) }
        val adapter = (rows.getChildAt(index + 1) as RecyclerView).adapter as ContentAdapter
        pump(10_000) { adapter.currentList.isNotEmpty() }
        // The ids are compared in order; mapNotNull drops items with no objectid, so such an item
        // shortens the list and fails the check.
        assertEquals(picks["sectionData"].asJsonArray.map { it.asJsonObject["id"].asString }, adapter.currentList.mapNotNull { it.objectid })
    }

    /** Signs up and logs in through the app's subscriber handler, sharing the app's stored session and subscriber. */

    @Test
    fun logoutClearsTheSubscriberAndClosesTheDrawer() {
        val main = openMain()
        // Signing in here keeps the activity from openMain, so its header must switch to the
        // logout button without the activity being rebuilt.
        signUpAndLogIn()
        pump(1_000)
        val drawer = main.activityMainBinding.drawerLayout
        drawer.openDrawer(GravityCompat.START)
        // Opening the drawer animates, and a second of idle time lets it finish and lets delayed
        // header work run before the button is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val logout = main.headerView.findViewById<View>(R.id.buttonLogout)!!
        assertEquals(View.VISIBLE, logout.visibility)
        logout.performClick()
        pump(500)
        // single() fails if the logout tap shows no sheet or shows more than one.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<WarningBottomSheet>().single()
        // The activity is the sheet's button listener, so pressing the positive button is
        // simulated by calling its onClick with the sheet's dialog.
        main.onClick(sheet.dialog, DialogInterface.BUTTON_POSITIVE)
        // The stored subscriber is cleared asynchronously, so the test waits up to 10_000 ms
        // before asserting.
        pump(10_000) { app.appDatabase.getSubscriber() == null }
        assertNull(app.appDatabase.getSubscriber())
        pump(500)
        // With no subscriber stored, the header shows the login button again.
        assertEquals(View.VISIBLE, main.headerView.findViewById<View>(R.id.buttonLogin)!!.visibility)
        // The outcome reaches the view on the main thread, as on a phone: the logout's view work runs to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    /** Recreated by the system (a rotation), the logout sheet closes: its listener is gone, so its buttons would do nothing. */
    @Test
    fun aRecreatedLogoutSheetCloses() {
        openMain()
        signUpAndLogIn()
        // The controller is kept so that this same activity can be recreated further down.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        pump(1_000)
        val main = controller.get()
        main.activityMainBinding.drawerLayout.openDrawer(GravityCompat.START)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.headerView.findViewById<View>(R.id.buttonLogout)!!.performClick()
        pump(500)
        // Exactly one sheet must be up before recreation, so the zero count afterwards means it
        // was closed and not simply never shown.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is WarningBottomSheet })
        // recreate() destroys and rebuilds the activity as a configuration change does, restoring
        // its fragments from the saved state.
        val recreated = controller.recreate().get()
        pump(1_000)
        assertEquals(0, recreated.supportFragmentManager.fragments.count { it is WarningBottomSheet })
        // The sheet was closed, not confirmed, so the subscriber is still stored.
        assertTrue(app.appDatabase.getSubscriber() != null)
    }

    /** Pair a TV: the generated PIN is the served one; a wrong PIN shows the server's reason, the generated one pairs. */
    @Test
    fun pairATvWithTheGeneratedPin() {
        openMain()
        val main = signedInMain()
        val menu = sideMenu(main)
        // indexOf gives -1 when no row reads Pair a TV, and getChildAt(-1) then returns null, so
        // the click throws.
        menu.getChildAt(titles(menu).indexOf("Pair a TV")).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The pairing screen must be in front before its views are read.
        pump(5_000) { main.supportFragmentManager.fragments.any { it is PairDeviceFragmentMobile && it.isResumed } }
        val pairing = main.supportFragmentManager.fragments.filterIsInstance<PairDeviceFragmentMobile>().single().requireView()
        // The served config has no toggle message, so the link reads only its own words.
        assertEquals(app.getString(R.string.click_here), pairing.findViewById<TextView>(R.id.textToggleOldNew)!!.text.toString())
        // A second passes, as before a person's next tap (the screen's clicks count a second apart).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pairing.findViewById<View>(R.id.buttonGeneratePairingKey)!!.performClick()
        val key = pairing.findViewById<TextView>(R.id.editPairingKey)!!
        // The key field holds six characters once the generated PIN has arrived.
        assertTrue(pump(10_000) { key.text.length == 6 })
        val otp = pairing.findViewById<TextView>(R.id.otpView)!!
        // Gives the newest dialog only while it is still showing, so a dismissed dialog counts as
        // none.
        val shown = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // A wrong PIN is the key plus one, kept to six digits: 123456 becomes 123457, and 999999
        // wraps to 000000.
        otp.text = "%06d".format((key.text.toString().toInt() + 1) % 1_000_000)
        pairing.findViewById<View>(R.id.buttonContinue)!!.performClick()
        assertTrue(pump(10_000) { shown()?.findViewById<TextView>(R.id.textInformation)?.text?.toString() == "Invalid or expired PIN" })
        // In this dialog the button with id buttonLogout is the one tapped to leave the error
        // before the second try.
        shown()!!.findViewById<View>(R.id.buttonLogout)!!.performClick()
        // Copying the key field's text enters the generated PIN unchanged.
        otp.text = key.text
        pairing.findViewById<View>(R.id.buttonContinue)!!.performClick()
        // Success is taken to be a showing dialog that holds a buttonOk view.
        assertTrue(pump(10_000) { shown()?.findViewById<View>(R.id.buttonOk) != null })
    }

    @Test
    fun aRemovedDeviceLogsOut() {
        val main = openMain()
        signUpAndLogIn()
        // A handler built from the app and its preference manager, as the app's own handlers are,
        // so its requests go out for the signed-in subscriber.
        val handler = SubscriberApiHandler(app, appRetrofit(), app.prefManager.get())
        // The subscriber removes this device (as from another one): the server refuses its session from now on.
        val devices = ok<DeviceList> { s, e -> handler.getDeviceList(1, s, e) }
        // Each listed device is deleted, this one included; orEmpty keeps a null list from
        // throwing.
        devices.devicelist.orEmpty().forEach { device -> ok<Success> { s, e -> handler.updateDevice(device, isDelete = true, success = s, error = e) } }
        // The activity's callback is invoked directly; the alert that follows is what the app
        // shows once its session is refused.
        main.onManageProfileSuccess()
        // The last AlertDialog still showing; dialogs of other types are ignored.
        val alert = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        pump(10_000) { alert() != null }
        assertEquals(main.getString(R.string.device_removed), alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the alert logs out, and the stored subscriber is cleared asynchronously.
        pump(2_000) { app.appDatabase.getSubscriber() == null }
        assertNull(app.appDatabase.getSubscriber())
        // After the logout the activity starts MainActivity again.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theDrawerCountsProfilesAndTheBellUnreadNotifications() {
        val main = openMain()
        signUpAndLogIn()
        // A push message as the messaging service stores it; the profiles as the server lists them.
        app.appDatabase.saveNotification(Notification(title = "New film", action = NotificationAction.VIEW, message = null, imageUrl = null,
            data = "{}", notificationDate = Date(), notificationTime = Date(), subscriberId = app.appDatabase.getSubscriberId()))
        // The profile list is requested with no-op callbacks, so the counts are read from the
        // header, not from these callbacks.
        main.presenter().getProfileListApiCall({}, {})
        val indicator = main.headerView.findViewById<TextView>(R.id.imageNotificationIndicator)!!
        val profiles = main.headerView.findViewById<TextView>(R.id.textProfileCount)!!
        // Both values are waited for together: the one saved notification gives an unread count of
        // 1, and the profile list gives a count of 1.
        pump(10_000) { indicator.visibility == View.VISIBLE && profiles.text.toString() == "1" }
        assertEquals("1", indicator.text.toString())
        assertEquals("1", profiles.text.toString())
        // The bell is a toolbar menu item whose custom action view holds the badge text.
        val bell = main.activityMainBinding.toolbar.menu.findItem(R.id.notification)!!
        assertTrue(bell.isVisible)
        assertEquals("1", bell.actionView!!.findViewById<TextView>(R.id.textBadge)!!.text.toString())
    }

    @Test
    fun aSignedInStartRefreshesWhatMayBeWatched() {
        openMain()
        signUpAndLogIn()
        // A new activity, started after sign-in, so its start is the one that loads availability;
        // it is not made visible because only its data is checked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        pump(10_000) { main.userAvailability.availability != null }
        val text = javaClass.classLoader!!.getResource("seed/commerce.json")!!.readText()
        // Expected ids come from the commerce seed's availability array; compared as sets, so
        // order and duplicates do not matter.
        val served = JsonParser.parseString(text).asJsonObject["availability"].asJsonArray.map { it.asJsonObject["availabilityid"].asString }
        assertEquals(served.toSet(), main.userAvailability.availability!!.map { it.availabilityid }.toSet())
    }

    @Test
    fun lostConnectionShowsTheBanner() {
        val main = openMain()
        val manager = main.getSystemService(ConnectivityManager::class.java)!!
        // Marks the default network as inactive, so a connectivity check finds it down.
        shadowOf(manager).setDefaultNetworkActive(false)
        // Each registered callback is told the network was lost; when there is no active network,
        // return@forEach skips that callback.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork ?: return@forEach) }
        pump(500)
        val banner = main.activityMainBinding.textNoInternet
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(main.getString(R.string.no_internet_connection), banner.text.toString())
    }

    @Test
    fun aContentDeepLinkOpensItsDetails() {
        openMain()
        // The path movie/m-1001 carries the content id after the slash, so the details screen
        // should receive m-1001.
        val intent = Intent(app, MainActivity::class.java).putExtra("android_deeplink_path", "movie/m-1001")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var details: DetailsFragment? = null
        // The also block records the fragment it found while the condition tests it, so details is
        // set once the wait ends.
        pump(3_000) { main.supportFragmentManager.fragments.filterIsInstance<DetailsFragment>().firstOrNull().also { details = it } != null }
        val arguments = details!!.requireArguments()
        // contentId holds a Gson-serialized Content, so it is parsed back before objectid is read.
        assertEquals("m-1001", Gson().fromJson(arguments.getString("contentId"), Content::class.java).objectid)
        assertTrue(arguments.getBoolean("isFromDeeplink"))
        // Its content loads, so nothing of this screen is left running into the next test.
        assertTrue(pump(10_000) { details!!.binding?.textSubTitle?.text?.isNotEmpty() == true })
    }

    @Test
    fun watchNowOnABannerOpensTheContentToPlay() {
        val main = openMain()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        // The banner pager is the first child of home's row layout.
        val pager = home.requireView().findViewById<ViewGroup>(R.id.linearLayoutHome)!!.getChildAt(0) as ViewPager
        pump(10_000) { (pager.adapter?.count ?: 0) > 0 }
        // ViewPager creates its pages only after a measure and layout; a width of exactly 1080 px
        // with an unbounded height lets it take its content's height.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        pager.layout(0, 0, 1080, pager.measuredHeight)
        // The first page shows the first banner, list[0], which the id check below compares
        // against.
        pager.getChildAt(0).findViewById<View>(R.id.watchNowLayout)!!.performClick()
        var details: DetailsFragment? = null
        pump(3_000) { main.supportFragmentManager.fragments.filterIsInstance<DetailsFragment>().firstOrNull().also { details = it } != null }
        val arguments = details!!.requireArguments()
        assertEquals("play", arguments.getParcelable<DeepLinkAction>("play")!!.action)
        assertEquals((pager.adapter as BannerAdapter).list[0].objectid, Gson().fromJson(arguments.getString("contentId"), Content::class.java).objectid)
        // Its content loads, so nothing of this screen is left running into the next test.
        assertTrue(pump(10_000) { details!!.binding?.textSubTitle?.text?.isNotEmpty() == true })
    }

    @Test
    fun aBannersWatchListToggleRemovesWhatIsSaved() {
        val first = openMain()
        signUpAndLogIn()
        // The subscriber's ids build the record path below, and the same subscriber holds for both
        // passes.
        val subscriber = app.appDatabase.subscriber!!
        // Two passes: the first start's tap saves, so true is expected; a new activity then shows
        // the banner as saved, and its tap removes it, so false is expected.
        for (saved in listOf(true, false)) {
            // Saved from the first start; the next start's banner shows it saved, and its toggle removes it.
            val main = if (saved) first else Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
            val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
            val pager = home.requireView().findViewById<ViewGroup>(R.id.linearLayoutHome)!!.getChildAt(0) as ViewPager
            pump(10_000) { (pager.adapter?.count ?: 0) > 0 }
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            pager.layout(0, 0, 1080, pager.measuredHeight)
            pump(500)
            pager.getChildAt(0).findViewById<View>(R.id.watchList)!!.performClick()
            // The path is users/subscriber/profile/content; with no profileId the subscriber id is
            // used at both levels, giving users/s1/s1/m-1001 for a subscriber s1.
            val record = "users/${subscriber.subscriberId}/${subscriber.profileId ?: subscriber.subscriberId}/${(pager.adapter as BannerAdapter).list[0].objectid}"
            // The stored flag changes asynchronously, so the test waits up to 2_000 ms before
            // asserting it.
            pump(2_000) { read("$record/inwatchlist") == saved }
            assertEquals(saved, read("$record/inwatchlist"))
        }
    }
}
