package com.melvebex.vlive.android.ui.main

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import com.api.model.config.Menu
import com.api.model.config.Screen
import com.api.model.content.Content
import com.api.model.subscriber.Subscriber
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.google.android.material.appbar.AppBarLayout
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.ui.WarningBottomSheet
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.ActivityMainBinding
import com.melvebex.vlive.android.databinding.IncludeMiniMusicPlayerControllerBinding
import com.melvebex.vlive.android.interfaces.SwitchProfile
import com.melvebex.vlive.android.ui.BundlesFragment
import com.melvebex.vlive.android.ui.about.AboutFragment
import com.melvebex.vlive.android.ui.help.HelpFragment
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.main.watchlist.WatchListFragment
import com.melvebex.vlive.android.ui.my_download.DownloadFragment
import com.melvebex.vlive.android.ui.notification.NotificationFragment
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment
import com.melvebex.vlive.android.util.asMap
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.callLoginActivity
import com.melvebex.vlive.android.util.callSeeAllFragment
import com.melvebex.vlive.android.util.getSections
import com.melvebex.vlive.android.util.navigate
import com.melvebex.vlive.android.util.openCustomChromeTab
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.api.model.deckingconfig.Screens
import com.api.model.plan.Plan
import com.api.model.plan.createListSubscriptionParams
import com.google.firebase.messaging.FirebaseMessaging
import com.melvebex.vlive.android.base.DeepLinkManage
import com.melvebex.vlive.android.util.callSearchFragment
import kotlinx.coroutines.launch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import com.api.profileType
import com.melvebex.analytics.AnalyticsApp
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.core.view.isVisible
import com.melvebex.core.extensions.appVersionName
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.util.clearCacheFiles
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.makeAdminView
import com.melvebex.vlive.android.util.makeKidsView
import com.melvebex.vlive.android.util.show
import com.melvebex.vlive.android.util.WorkManagerRequestHelper
import io.branch.referral.Branch
import com.melvebex.vlive.android.util.isValid
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvebex.core.extensions.isMobile
import com.melvebex.core.extensions.isTablet
import com.melvebex.vlive.android.ui.player.LinearOffsetItemDecoration
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment
import com.melvebex.vlive.android.ui.setting.TabletSettingFragment
import com.melvebex.vlive.android.util.resString
import com.api.model.LoginType
import com.api.model.subscriber.Profile
import com.melvebex.core.extensions.isOnline
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.ui.login.LoginActivity
import android.os.Looper
import android.widget.TextView
import com.api.model.content.createAdditionalParamForDetailApi
import com.api.model.notification.Notification
import com.api.model.plan.createListPlanParams
import android.util.Log
import com.clevertap.android.sdk.inapp.CTInAppNotification
import com.melvebex.core.extensions.applyDrawableTint
import com.melvebex.vlive.android.util.buildMediaQueueItem
import com.melvebex.vlive.android.util.startCast
import com.melvebex.vlive.android.util.startStockActivityForPlan

/**
 * Implements the presenter's view contract plus callbacks for login, profile choice and
 * management, dialog buttons, and the push, inbox and in-app message SDK; it is open, so a
 * subclass can override updateUi, notifyMenuAdapter, clearToolbarTitle, selectHomeMenu and
 * changeToolBarColor.
 */
open class BaseMainActivity : VLiveActivity<MainContract.Presenter>(),
    MainContract.View,
    LoginDialogBottomSheet.LoginDialogListener,
    ChooseProfileDialogFragment.ProfileListListener,
    DialogInterface.OnClickListener,
    ManageProfileDialog.ManageProfileListener, InAppNotificationListener, CTInboxListener,
    InboxMessageButtonListener, CTPushNotificationListener, InAppNotificationButtonListener {

    companion object {
        const val ACTION_NETWORK_CHANGE = "action.NETWORK_CHANGE"
        private const val TAG = "MainActivity"
    }

    /**
     * Mutable copy of the side menu taken in updateUi. observeProfileChange copies it back into
     * the live list after kids mode removed the PLAN entry, and openSettings and selectHomeMenu
     * read titles and the first entry from it.
     */
    private var listMenu: List<Menu>? = null
    /**
     * Built in initializeMenu on each subscriber emission, so code that can run earlier checks
     * isInitialized before touching it.
     */
    private lateinit var menuAdapter: MenuAdapter
    /**
     * Stays null when no top menu item passes the filters; that null state decides whether
     * onAttachFragment toggles the search item and whether clearToolbarTitle shows the top menu
     * row.
     */
    private var topAdapter: MenuAdapter? = null
    /**
     * Set when the drawer is opened from the profile row or when the login button is pressed. The
     * next subscriber emission consumes it, resetting it to null instead of flagging HOME as
     * selected. Only its null state is read in the shown code.
     */
    private var checkMenuPosition: Int? = null

    /**
     * The binding and headerView are set in onCreate and the header views below in updateUi;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activityMainBinding: ActivityMainBinding
    lateinit var headerView: View
    lateinit var imageAd: AppCompatImageView
    lateinit var cardViewImageAdd: CardView
    lateinit var imageButtonClosePoster: AppCompatImageButton
    lateinit var imagePlaceholder: AppCompatImageView
    lateinit var textProfileCount: AppCompatTextView
    lateinit var textProfileShortName: AppCompatTextView
    lateinit var textRole: AppCompatTextView
    lateinit var textUserEmail: AppCompatTextView
    lateinit var textUserName: AppCompatTextView
    /**
     * Content waiting to be cast: playDeepLinkChromeCast stores it before a login so that
     * onDataFetched can retry with its objectid.
     */
    var chromeCastContent: Content? = null
    lateinit var homeFragment: HomeFragment
    /**
     * The inflated toolbar menu, which is null until onCreateOptionsMenu runs; that is why every
     * use goes through a safe call.
     */
    private var optionMenu: android.view.Menu? = null
    lateinit var includeMiniPlayer: IncludeMiniMusicPlayerControllerBinding
    /**
     * Snapshot of the subscriber taken in onCreate and refreshed in onProfileListReceive. Every
     * profileType check in this class reads this snapshot, not the observed LiveData.
     */
    private var subscriberData: Subscriber? = null
    /**
     * Number of profiles, compared with the configured defaultProfileCount (4 when unset) to block
     * adding more.
     */
    var profileCount = 0
    /**
     * Reset to 0 in onNewIntent, onDataFetched and onProfileSelected. playDeepLinkChromeCast
     * fetches content details only while it is 0; otherwise it falls back to the login dialog.
     */
    var triedCount = 0
    private var mediaRouteMenuItem: MenuItem? = null
    private var cleverTapAPI: CleverTapAPI? = null
    /**
     * True after loginUserView and false after guestUserView. It decides which menu filters apply,
     * whether tickets need a login and whether the profile count is refreshed.
     */
    private var isLogin = false
    /**
     * Set when a deep-linked menu needs a login; onProfileSelected then replays the current intent
     * through setDeeplink.
     */
    private var isFromDeepLink = false
    /**
     * True while a domain deep link opened the current screen, so Back pops the menu screen
     * without reopening the drawer. Opening the drawer, or emptying the back stack to one entry or
     * none, clears it.
     */
    private var deepLinkBackPressNavigation = false
    /**
     * Reset to false on each onResume. The first connectivity callback after that only shows the
     * offline banner or hides the banner; later callbacks that report online show the back-online
     * banner.
     */
    private var isNetworkCallbackFirstTime = false
    /**
     * When true, the drawer is locked closed, the side menu is a vertical list and the ticket
     * button stays hidden.
     */
    private var isBottomMenu = false
    private var deeplinkKey: String? = null
    /**
     * Deep-link path for a plan, replayed through DeepLinkManage after a login in
     * performActionFromNotification and onProfileSelected.
     */
    private var planDeepLinkPath: String? = null
    /**
     * Listener told about profile changes after logout, after profile selection and when the
     * logged-in header is rendered again.
     */
    private var switchProfile: SwitchProfile? = null

    /** The screen told when the profile changes (the watch list registers itself). */
    fun setSwitchProfile(switchProfile: SwitchProfile?) {
        this.switchProfile = switchProfile
    }

    private var screens: List<Screen>? = null
    var mAppBarLayout: AppBarLayout? = null
    /**
     * Created on the thread that constructs the activity, which is the main thread. It hides the
     * connection banner after a delay.
     */
    private val autoHideHandler = Handler()
    /**
     * Pending action to resume after a login or a stream fetch: ACTION_VIEW_TICKET replays the
     * ticket click and ACTION_PLAY_CHROME_CAST continues a cast. It returns to NONE in updateUi,
     * on a cancelled login, on an activity result for a guest, and when the stream arrives.
     */
    var accountAction = AccountAction.NONE
    /**
     * Drawer state published by the drawer toggle; drawerListener observes it to refresh the
     * subscribe button each time the drawer opens.
     */
    private var isDrawerOpened = MutableLiveData(false)

    /**
     * Handles clicks from the drawer header buttons, the login and subscribe buttons and the
     * promotion image, dispatching on the view id.
     */
    private val clickListener = SafeClickListener {
        when (it?.id) {
            R.id.buttonSubscribeNow -> {
                activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                // The plans screen is added with the tag menu, which lets onBackPressed reopen the
                // drawer when it is the only back-stack entry.
                supportFragmentManager.navigate(
                    R.id.mainContainer, PlansFragment.newInstance(source = "Menu"), true, true, "menu"
                )
                setTitle(getString(R.string.plans))
                showBackIcon()
            }
            // Asks for confirmation first. The sheet reports back to onClick, where only the
            // positive button logs out, and only when the device is online.
            R.id.buttonLogout -> if (!isFinishing) {
                WarningBottomSheet.newInstance(
                    getString(R.string.are_you_sure_you_want_to_logout),
                    R.string.logout,
                    R.string.cancel,
                    true,
                    this
                ).show(supportFragmentManager, null)
            }
            R.id.buttonTickets -> {
                // Guests are sent to login with ACTION_VIEW_TICKET recorded, so
                // performActionFromNotification can click this button again when request 1004 or
                // 1005 returns.
                if (isLogin) {
                    showBackIcon()
                    setFragment(getString(R.string.tickets), TicketFragment.newInstance(), "menu")
                } else {
                    accountAction = AccountAction.ACTION_VIEW_TICKET
                    openLoginDialog()
                }
            }
            R.id.buttonLogin -> {
                // finishAffinity closes this activity and those beneath it in the task, so no main
                // screen stays behind the login screen.
                checkMenuPosition = 0
                callLoginActivity()
                finishAffinity()
            }
            R.id.layoutProfile -> {
                try {
                    // The menu may not be built yet. The checked position is recorded so that the
                    // next subscriber emission does not reset the selection to HOME.
                    if (::menuAdapter.isInitialized) {
                        checkMenuPosition = menuAdapter.getCheckedMenuPosition()
                    }
                    activityMainBinding.drawerLayout.openDrawer(GravityCompat.START)
                    // Both callbacks are empty and any exception in this block is swallowed, so an
                    // error leaves the drawer open with no message.
                    presenter().getProfileListApiCall({}, {})
                } catch (e: Exception) {
                }
            }
            R.id.imageButtonSetting -> {
                uncheckPreviousSelectedMenu()
                openSettings()
                showBackIcon()
            }
            R.id.imageButtonClose -> activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
            R.id.layoutNotification -> {
                setFragment(getString(R.string.notification), NotificationFragment.newInstance(), "menu")
                clearIntentData()
            }
            R.id.buttonHelp -> {
                setFragment(getString(R.string.help), HelpFragment.newInstance(), "menu")
                showBackIcon()
            }
            R.id.buttonAbout -> {
                setFragment(getString(R.string.about), AboutFragment.newInstance(), "menu")
                showBackIcon()
            }
            R.id.imageAd -> {
                // Does nothing when no promotion is configured.
                prefManager.appConfig?.promotions?.let { promotions ->
                    if (URLUtil.isValidUrl(promotions.link)) {
                        openCustomChromeTab(promotions.link)
                    } else {
                        // A link that is not a URL ends with the id of the promoted content
                        try {
                            // Example: the link content/abc123 is not a valid URL, so it is split
                            // on slashes into content and abc123, and the last piece, abc123,
                            // becomes the objectid of the detail screen.
                            promotions.link?.split("/")?.last()?.let { contentId ->
                                supportFragmentManager.callDetailFragment(Content(objectid = contentId))
                            }
                        } catch (e: NoSuchFieldException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes a selected menu entry by its id. The side and top adapters call it, as do
     * selectHomeMenu and menuDeepLink. The header buttons are looked up with !!, so a header
     * layout without them throws here.
     */
    val menuClickListener: ((Menu?) -> Unit) = { menu ->
        activityMainBinding.drawerLayout?.closeDrawer(GravityCompat.START)
        val buttonSetting = headerView.findViewById<AppCompatImageButton>(R.id.imageButtonSetting)!!
        val buttonHelp = headerView.findViewById<AppCompatButton>(R.id.buttonHelp)!!
        val buttonLogout = headerView.findViewById<AppCompatButton>(R.id.buttonLogout)!!
        val buttonAbout = headerView.findViewById<AppCompatButton>(R.id.buttonAbout)!!
        val buttonTicket = headerView.findViewById<AppCompatButton>(R.id.buttonTickets)!!

        if (menu?.id != "SIGNOUT" && menu?.id != "SIGNOUT ANDROID") {
            // Sign-out keeps the back stack because the logout still has to be confirmed; every
            // other entry starts from an empty stack.
            clearBackStack()
        }
        when (menu?.id) {
            "HOME", "HOME ANDROID" -> {
                // Home opens no new fragment; it resets the menu selection and the toolbar after
                // the stack was cleared above.
                notifyMenuAdapter()
                clearToolbarTitle()
                // A return from the plans flow sets isFromPlan; the subscribed plans are then
                // fetched again once and the flag is cleared.
                if (userAvailability.isFromPlan) {
                    refreshHome()
                    userAvailability.isFromPlan = false
                }
            }
            "DOWNLOAD", "DOWNLOADS", "DOWNLOADS ANDROID" -> {
                supportFragmentManager.navigate(R.id.mainContainer, DownloadFragment(), true, true)
                setTitle(getString(R.string.my_downloads))
            }
            "WATCHLIST", "WATCHLIST ANDROID" -> {
                supportFragmentManager.navigate(
                    R.id.mainContainer, WatchListFragment.newInstance(), true, true
                )
                setTitle(getString(R.string.watch_list))
            }
            "BUNDLE" -> {
                supportFragmentManager.navigate(R.id.mainContainer, BundlesFragment.newInstance(), true, true)
                // The title prefers the current language code, then the default entry, then an
                // empty string.
                setTitle(menu?.title?.get(prefManager.languageCode) ?: menu?.title?.get("default") ?: "")
            }
            "PLAN", "PLANS", "SUBSCRIPTIONS ANDROID" -> {
                supportFragmentManager.navigate(
                    R.id.mainContainer, PlansFragment.newInstance(source = "Menu"), true, true, "menu"
                )
                setTitle(menu?.title?.get(prefManager.languageCode) ?: menu?.title?.get("default") ?: "")
                showBackIcon()
            }
            "PAIRDEVICE", "PAIRING CODE ANDROID" -> {
                supportFragmentManager.navigate(
                    R.id.mainContainer,
                    PairDeviceFragmentMobile.newInstance("TV", menu?.isFromDeepLink == true),
                    true,
                    true,
                    "menu"
                )
                // Here the title is forced with !!, so a pairing entry with neither a
                // current-language nor a default title throws.
                setTitle((menu?.title?.get(prefManager.languageCode) ?: menu?.title?.get("default"))!!)
                showBackIcon()
            }
            "SETTINGS" -> buttonSetting.performClick()
            "LANGUAGE" -> {
                // The language dialog is posted 500 ms later, after the drawer has started
                // closing.
                val handler = Handler()
                handler.postDelayed({
                    LanguageDialog().show(supportFragmentManager, getString(R.string.language))
                }, 500)
            }
            "TICKETS","SUPPORT TICKETS ANDROID" -> buttonTicket.performClick()
            "HELP", "HELP ANDROID" -> buttonHelp.performClick()
            "ABOUT", "ABOUT ANDROID" -> buttonAbout.performClick()
            "SIGNOUT", "SIGNOUT ANDROID" -> {
                // The logout confirmation is also posted 500 ms later, by clicking the header's
                // logout button.
                val handler = Handler()
                handler.postDelayed({
                    buttonLogout.performClick()
                }, 500)
            }
            // Other entries open the screen configured for them
            else -> {
                // Entries whose screen type is HOME open a second HomeFragment keyed by the entry
                // id and screen position. Its back arrow clears itself before going back.
                if (menu?.screenType == "HOME") {
                    setTitle(menu.title?.get(prefManager.languageCode) ?: menu.title?.get("default") ?: "")
                    activityMainBinding.toolbar.navigationIcon =
                        ContextCompat.getDrawable(this, R.drawable.ic_back)
                    activityMainBinding.toolbar.setNavigationOnClickListener {
                        activityMainBinding.toolbar.navigationIcon = null
                        (this as? Activity)?.onBackPressed()
                    }
                    val fragment = HomeFragment()
                    val bundle = Bundle()
                    bundle.putString("pageId", menu.id)
                    bundle.putString("screenPosition", menu.screenPosition)
                    fragment.arguments = bundle
                    supportFragmentManager.navigate(
                        R.id.mainContainer, fragment, true, true, "home"
                    )
                } else {
                    // The decking config wins when present: its screens are searched by id and
                    // position and the first match is taken. Otherwise the plain config screens
                    // are searched by id. The !! on id and screenPosition throws when either is
                    // missing.
                    val deckingScreens = prefManager.deckingAppConfig?.screens
                    val configScreens = prefManager.appConfig?.screens
                    val screen: Screen? = if (deckingScreens.isNotNull()) {
                        deckingScreens?.let {
                            it.getSections(menu?.id!!, menu?.screenPosition!!)?.first()
                        }
                    } else {
                        configScreens?.find { it.id == (menu?.id ?: "") }
                    }
                    // Only the first section of the chosen screen is shown, as a see-all list; a
                    // screen whose sections are null opens nothing.
                    screen?.sections?.get(0)?.let { section ->
                        // A decking screen's section carries its filter as sectionData and its
                        // endpoint as url.
                        val map = (section.parameters ?: section.sectionData)?.let { asMap(it) } ?: hashMapOf()
                        // The endpoint and the localized title are added on top of the parsed
                        // filter map, overwriting any keys with those names.
                        map?.put("endpoint", section.endpoint ?: section.url)
                        map?.put(
                            "title",
                            section.title?.get(prefManager.languageCode) ?: section.title?.get("default")
                        )
                        supportFragmentManager.callSeeAllFragment(
                            this,
                            map = map as HashMap<String, String?>,
                            displayType = section.displayType,
                            section = section,
                            isFromMenu = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Hides the connection banner; it is posted 2000 ms after the banner is shown.
     */
    private val hideAction = Runnable {
        activityMainBinding.textNoInternet?.visibility = View.GONE
    }


    /**
     * Order matters: the binding and headerView must exist before setDeeplink and the download
     * shortcut run, because both navigate and touch views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        // The first header of the navigation view; all header lookups in this class use it.
        headerView = activityMainBinding.navigationView.getHeaderView(0)
        setContentView(activityMainBinding.root)
        subscriberData = presenter().getSubscriber()
        cleverTapAPI = null
        mAppBarLayout = activityMainBinding.appBarLayout
        // The connectivity callback drives one banner: red no-internet text when offline, green
        // back-online text when online after the first callback, and hidden otherwise.
        registerConnectionObserver(fun(availability: Boolean) {
           activityMainBinding.textNoInternet?.apply {

                if (availability.not()) {
                    text = resources.getString(R.string.no_internet_connection)
                    setBackgroundColor(color(R.color.c_p_no_internet_1))
                    visibility = View.VISIBLE
                } else {
                    // Example: after onResume the flag is false, so an online callback hides the
                    // banner and sets the flag. A later offline callback shows the red text, and
                    // the next online callback shows the green text.
                    if (isNetworkCallbackFirstTime && availability) {
                        text = resources.getString(R.string.back_online)
                        visibility = View.VISIBLE
                        setBackgroundColor(color(R.color.c_p_back_online_1))
                    } else {
                        visibility = View.GONE
                    }
                }
                // Either banner is hidden again by hideAction after 2000 ms.
                if(visibility== View.VISIBLE){
                    autoHideHandler.postDelayed(hideAction, 2000)
                }
            }
            if (!isNetworkCallbackFirstTime) {
                isNetworkCallbackFirstTime = true
            }
        })

        presenter().attach(this)


        (application as? BaseApp)?.initializeMobiAnalytics()

        // Handles any deep link or notification extra in the launch intent; later intents arrive
        // through onNewIntent.
        setDeeplink(intent)

        // A launch with the extra screen=DOWNLOAD opens the downloads screen directly.
        if (intent.getStringExtra("screen") == "DOWNLOAD") {
            val text = getString(R.string.my_downloads)
            setTitle(text)
            navigate(supportFragmentManager,R.id.mainContainer, DownloadFragment(),true,true)
        }
        cleverTapAPI?.enableDeviceNetworkInfoReporting(true)
        cleverTapAPI?.initializeInbox()
        cleverTapAPI?.setInboxMessageButtonListener(this)
        cleverTapAPI?.setInAppNotificationButtonListener(this)
        cleverTapAPI?.setInAppNotificationListener(this)
        cleverTapAPI?.setCTPushNotificationListener(this)

        // Once the messaging token arrives it is forwarded for push registration; a failed task is
        // ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                cleverTapAPI?.pushFcmRegistrationId(it.result.toString(), true)
            }
        }
        drawerListener()
    }

    /**
     * Each time the drawer opens, the subscribe button is recomputed, since the login and the
     * plans may have changed. Any exception while observing is swallowed.
     */
    private fun drawerListener() {
        try {
            isDrawerOpened.observe(this, Observer {
                if (it)
                    buttonSubscribeNowVisibility()
            })
        }catch (e:Exception){

        }
    }
    /**
     * Reloads the subscribed plans. A progress dialog is shown from launch until either callback
     * hides it.
     */
    private fun refreshHome() {
        lifecycleScope.launch {
            showProgress()
            presenter().apply {
                getSubscribedPlans(
                    additionalParams = createListSubscriptionParams(Plan()),
                    success = { hideProgress() },
                    error = { hideProgress() }
                )
            }
        }
    }


    /**
     * Reads three kinds of entry: a data URI that contains the API base URL, a notification extra,
     * and either a deep-link path extra or another data URI.
     */
    private fun setDeeplink(intent: Intent?) {
        intent?.data?.toString()?.let {
            if (it.contains(presenter().getBaseURL())) {
                if (it.contains("=")) {
                    // Example: a URI ending in ?id=abc splits on = into two pieces, and the
                    // second, abc, becomes the content id. With more = signs, only the second
                    // piece is used.
                    val message = it.split("=")
                    if (message.size > 0)
                        callDetailFragment(supportFragmentManager, Content(message[1]), isFromDeepLink = true, source = "Deeplink")
                }
            }
        }

        intent?.apply {
            // A from=notification extra opens the notification list, and clearIntentData then
            // wipes the activity's intent.
            if (getStringExtra("from") == "notification") {
                setFragment(getString(R.string.notification), NotificationFragment.newInstance())
                clearIntentData()
            }
        }

        // A path extra takes precedence over domain routing. Without it, a data URI is sent to
        // domainDeeplinking, even when the base-URL check above already opened a detail screen for
        // it.
        if (intent?.getStringExtra("android_deeplink_path") != null) {
            intent.getStringExtra("android_deeplink_path")?.let {
                // When the path starts with the app's uri_scheme, the scheme is removed and only
                // the rest goes to DeepLinkManage.
                val formattedPath = if (it.contains(getString(R.string.uri_scheme)))
                    it.removePrefix(getString(R.string.uri_scheme))
                else
                    it
                DeepLinkManage(formattedPath, prefManager, this).init()
            }
        } else if (intent?.data.isNotNull()) {
            domainDeeplinking(intent?.data)
        }
    }

    /**
     * Missing data or path segments throw at the !!, and the exception is swallowed, so the link
     * is ignored. A path with a partners segment opens in the browser. Any other path goes to
     * DeepLinkManage without its leading slash; for example, /menu/plan/p1 becomes menu/plan/p1.
     */
    private fun domainDeeplinking(data: Uri?) {
        try {
            val path = data?.pathSegments!!
            deepLinkBackPressNavigation = true
            if (path.contains("partners")) {
                forwardToBrowser(intent)
            } else {
                DeepLinkManage(data.path?.removePrefix("/").toString(), prefManager, this).init()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The new intent is handed to setDeeplink directly and is not stored with setIntent, so code
     * that reads intent later (openSettings, clearIntentData, onProfileSelected) still sees the
     * launch intent. triedCount is reset so that a cast deep link may fetch content again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        triedCount = 0
        setDeeplink(intent)
    }

    /**
     * Search opens with Home as its label when a fragment tagged home exists; otherwise it uses
     * the current toolbar title.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search && !isFinishing) {

            if (supportFragmentManager.findFragmentByTag("home").isNotNull())
                callSearchFragment(
                    supportFragmentManager, null,
                    getString(R.string.home)
                )
            else
                callSearchFragment(
                    supportFragmentManager, null,
                    activityMainBinding.titleTextView.text.toString()
                )
        }


        // Opens the notification list from the toolbar item, then clears the intent.
        if (item.itemId == R.id.notification) {
            (setFragment(getString(R.string.notification), NotificationFragment.newInstance()))
            clearIntentData()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Part of the view contract. It makes the toolbar the action bar with no built-in title, wires
     * the drawer toggle, then builds the UI through updateUi.
     */
    override fun init(
        subscriber: LiveData<Subscriber?>,
        list: List<Menu>?,
        screens: List<Screen>?,
        deckingScreens: List<Screens>?,
        isDeckingConfigEnabled: Boolean?
    ) {
    
        setSupportActionBar(activityMainBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        activityMainBinding.toolbar.title = ""
        activityMainBinding.toolbar.subtitle = ""

        this.screens = screens
        // Drawer toggle that reports the drawer's open state to isDrawerOpened
        val mDrawerToggle = object : ActionBarDrawerToggle(
            this@BaseMainActivity,
            activityMainBinding.drawerLayout,
            activityMainBinding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // Opening the drawer ends deep-link back handling, so Back from a menu screen
                // reopens the drawer again.
                deepLinkBackPressNavigation = false
                isDrawerOpened.value = true
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                isDrawerOpened.value = false
            }
        }
        activityMainBinding.drawerLayout.addDrawerListener(mDrawerToggle)
        // syncState draws the toggle icon to match the drawer's current state.
        mDrawerToggle.syncState()

        updateUi(subscriber, list, screens)

    }



    /**
     * Binds the drawer header, stores the menu copy and builds the home fragment. The subscriber
     * observer set up here then drives the login or guest header, and the menu building, on every
     * emission.
     */
    open fun updateUi(
        subscriber: LiveData<Subscriber?>,
        list: List<Menu>?,
        screens: List<Screen>?,
        isBottomMenu: Boolean = false
    ) {
        this.isBottomMenu = isBottomMenu
        // The copy is replaced only when a list was given, so a null list keeps the previous copy.
        if (isNotNull(list))
            list?.let { this.listMenu = it.toMutableList() }
        // Any pending login action is dropped when the UI is rebuilt.
        accountAction = AccountAction.NONE
        activityMainBinding.navigationView.getHeaderView(0)?.let {
            // Every header view is looked up with !!, so a header layout missing one of these ids
            // throws here.
            imagePlaceholder = it.findViewById(R.id.imagePlaceholder)!!
            textProfileShortName = it.findViewById(R.id.textProfileShortName)!!
            textProfileCount = it.findViewById(R.id.textProfileCount)!!
            textUserName = it.findViewById(R.id.textUserName)!!
            textRole = it.findViewById(R.id.textRole)!!
            textUserEmail = it.findViewById(R.id.textUserEmail)!!
            cardViewImageAdd = it.findViewById(R.id.cardViewImageAdd)!!
            imageAd = it.findViewById(R.id.imageAd)!!
            imageButtonClosePoster = it.findViewById(R.id.imageButtonClosePoster)!!

            it.findViewById<AppCompatImageButton>(R.id.imageButtonSetting)?.setOnClickListener(clickListener)
            it.findViewById<AppCompatImageButton>(R.id.imageButtonClose)?.setOnClickListener(clickListener)
            imageButtonClosePoster.setOnClickListener(clickListener)
            it.findViewById<AppCompatButton>(R.id.buttonHelp)?.setOnClickListener(clickListener)
            it.findViewById<AppCompatButton>(R.id.buttonTickets)?.setOnClickListener(clickListener)
            it.findViewById<AppCompatButton>(R.id.buttonAbout)?.setOnClickListener(clickListener)
            it.findViewById<ConstraintLayout>(R.id.layoutProfile)?.setOnClickListener(clickListener)
            it.findViewById<ConstraintLayout>(R.id.layoutNotification)?.setOnClickListener(clickListener)
            imageAd.setOnClickListener(clickListener)
            // In bottom-menu mode the drawer is locked closed and cannot be swiped open.
            if (isBottomMenu)
                activityMainBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            observeProfileChange(it, subscriber, list)
        }
        // pageId picks the home page. When profileType returns KID and decking is off or unset,
        // the page is HOME-KIDS; when it returns KID and decking is on, the page is Home - Kids -
        // Mobile; everything else gets HOME. Example: KID with isDeckingConfigEnabled null gives
        // HOME-KIDS.
        homeFragment = HomeFragment().apply {
            this.arguments = bundleOf(
                "pageId" to when {
                    profileType(subscriberData?.subscriberId, subscriberData?.profileId, subscriberData?.kidsMode)
                            == "KID"
                            && (isNull(this@BaseMainActivity.prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled) ||
                            this@BaseMainActivity.prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == false) ->
                        "HOME-KIDS"
                    this@BaseMainActivity.prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true ->
                        if (profileType(
                                subscriberData?.subscriberId,
                                subscriberData?.profileId,
                                subscriberData?.kidsMode
                            )
                            == "KID")
                            "Home - Kids - Mobile"
                        else
                            "HOME"
                    else ->
                        "HOME"
                }, "screenPosition" to "BOTTOM"
            )
        }
        // Launches with has_manage_profile or from=setting open settings instead of home.
        // homeFragment is always initialized just above, so the else branch navigates home
        // whenever settings are not opened.
        if (intent.getBooleanExtra("has_manage_profile", false) || intent.getStringExtra("from") == "setting")
            openSettings()
        else if (::homeFragment.isInitialized)
            navigate(supportFragmentManager,R.id.mainContainer,homeFragment,true,false,"home")
        updateAvailability()
    }

    /**
     * Runs only for logged-in users, on a standalone IO scope rather than lifecycleScope, so the
     * work is not cancelled with the activity. The availability list is fetched only when none is
     * cached yet.
     */
    internal fun updateAvailability() {
       if(presenter().isLoginUser()) {
           CoroutineScope(Dispatchers.IO).launch {
               presenter().getSubscribedPlans(additionalParams = Plan().createListSubscriptionParams())
               if (userAvailability.availability.isNullOrEmpty())
                   presenter().getAvailabilityList(null)
           }
       }
    }

    override fun onReceiveSubscribedContent(subscribedPlan: List<Plan>, page: Int) {
        userAvailability.setSubscribedPlan(subscribedPlan,prefManager)
    }

    /**
     * A profile update counts as a profile switch for analytics, then follows the same path as
     * choosing a profile.
     */
    override fun onUpdateProfileSuccess(subscriber: Subscriber) {
        AnalyticsProvider.getInstance()?.tracker?.switchProfile()
        onProfileSelected()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When request 21 returns and location permission is now granted, analytics is initialized
        // again.
        if(requestCode == 21 && AnalyticsApp.isLocationPermissionAvailable(this)){
            (application as? BaseApp)?.initializeMobiAnalytics()
        }
    }

    override fun updateProfileCount(count: LiveData<Int>?) {
        activityMainBinding.navigationView?.getHeaderView(0)
        // Each count emission writes the number into the header; a null count shows an empty
        // string.
        count?.observe(this, {
            textProfileCount?.text = it?.toString() ?: ""
        })
    }

    override fun showProgress(isDeviceApi: Boolean) {
        // The progress dialog is not shown while the activity is finishing.
        if (!isFinishing)
            showProgress(loadDialog)
    }

    override fun hideProgress(isDeviceApi: Boolean) {
        dismissProgress(loadDialog)
    }

    /**
     * Errors without a reason are dropped. Code 9902 shows the device-limit message, 6066 forces a
     * logout, 6071 shows the device-removed alert, and any other code toasts the server reason.
     * Exceptions are swallowed.
     */
    override fun onError(apiError: ApiError) {
        try {
            if (isNotNull(apiError) && isNotNull(apiError.reason)) {
                when (apiError.code) {
                    9902 -> toast(this, R.string.device_limit_reached)
                    6066 -> {
                        forceLogout()
                    }
                    6071 -> {
                        showAlertDialogForceLogout(
                            getString(R.string.device_removed), this)
                    }
                    else -> {
                        toast(this, apiError.reason)
                    }
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Logout teardown: signs out of auth and analytics, tells the profile listener, clears
     * availability, the back stack, the toolbar title and the caches, resets the avatar, closes
     * the drawer, logs out of Branch and cancels the session refresh work.
     */
    override fun onLogoutSuccess() {
        firebaseAuthHandler.signOut()
        AnalyticsProvider.getInstance()?.tracker?.logout()
        switchProfile?.onProfileChange()
        userAvailability.clear()
        clearBackStack()
        clearToolbarTitle()
        // Clear cached files; the profile image is reset on logout
        clearCacheFiles(this@BaseMainActivity)
        GlideApp.with(this).load("").profile().into(imagePlaceholder)
        activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        Branch.getInstance().logout()
        WorkManagerRequestHelper.cancelSessionRefreshWorkManager(this)
    }

    /**
     * Each subscriber emission re-renders the header and rebuilds both menus, so any change in the
     * subscriber goes through this block.
     */
    private fun observeProfileChange(menuView: View, user: LiveData<Subscriber?>, list: List<Menu>?) {
        user.observe(this, Observer {
            // Role label: the main profile (profileId equal to subscriberId) shows admin, a
            // kids-mode session shows kids, and other profiles hide it. Two null ids also compare
            // equal, so a null subscriber shows admin.
            if (it?.profileId == it?.subscriberId) {
                textRole.makeAdminView()
            } else if (presenter().isKidsMode()) {
                textRole.makeKidsView()
            } else {
                textRole.hide()
            }
            // Only a non-null subscriber with isLoggedIn set gets the logged-in header; a null
            // subscriber gets the guest header.
            if (it.isNotNull() && it != null && it.isLoggedIn) {
                loginUserView(menuView, it)
            } else {
                guestUserView(menuView)
            }
            // Without a recorded position, HOME is flagged as selected in the list; with one, the
            // position is simply consumed.
            if (checkMenuPosition.isNull()) {
                if (list.isNotNull()) {
                    list?.forEach { menu ->
                        if (menu?.id == "HOME") {
                            menu.flag = true
                        }
                    }
                }
            } else {
                checkMenuPosition = null
            }

            // The promotion card is shown only when the config has a non-empty promotion image.
            if (!prefManager.getAppConfig()?.promotions?.image.isNullOrEmpty()) {
                GlideApp.with(this).load(prefManager.getAppConfig()?.promotions?.image).into(imageAd)
                cardViewImageAdd.show()
            } else {
                cardViewImageAdd.hide()
            }

            // In kids mode the PLAN entry is removed from the list in place; otherwise the list is
            // refilled from listMenu. Example: listMenu holds HOME, PLAN and HELP; kids mode
            // leaves HOME and HELP, and an adult emission restores all three. Both steps run only
            // when the list is actually mutable.
            if (it?.kidsMode == getString(R.string.yes)) {
                (list as? MutableList<Menu?>)?.let { menus ->
                    menus.remove(menus.find { menu -> menu?.id == "PLAN" })
                }
            } else {
                listMenu?.let { menus ->
                    (list as? MutableList<Menu?>)?.clear()
                    (list as? MutableList<Menu?>)?.addAll(menus)
                }
            }

            // The menus are rebuilt after the list is adjusted, and the app version is then
            // written into the header.
            initializeMenu(menuView, list)
            val textVersionCode: AppCompatTextView = headerView.findViewById(R.id.textVersionCode)!!
            textVersionCode.text = getString(R.string.version_code, appVersionName)
            // Refresh the profile count if the user is logged in
            if (isLogin) {
                presenter().updateProfileCount()
            }
            // The notification list is requested on every emission, whether or not the user is
            // logged in.
            presenter().getNotificationList()
        })
    }

    /**
     * Guest header: shows the login button and, when the config enables it, the subscribe button.
     * It hides the profile row, name, email and logout, then reloads the home screen if it exists.
     */
    private fun guestUserView(menuView: View) {
        val layoutProfile: ConstraintLayout = headerView.findViewById(R.id.layoutProfile)!!
        val buttonSubscribeNow: AppCompatButton = headerView.findViewById(R.id.buttonSubscribeNow)!!
        val buttonLogout: AppCompatButton = headerView.findViewById(R.id.buttonLogout)!!
        val buttonLogin: AppCompatButton = headerView.findViewById(R.id.buttonLogin)!!
        isLogin = false
        textRole.hide()
        buttonLogin.setOnClickListener(clickListener)
        buttonLogin.show()
        if (prefManager.getAppConfig()?.featureEnabled?.subscribeNowEnable == true) {
            buttonSubscribeNow.setOnClickListener(clickListener)
            buttonSubscribeNow.show()
        }
        layoutProfile.hide()
        textUserName.hide()
        textUserEmail.hide()
        if (buttonLogout.isVisible) {
            buttonLogout.hide()
        }
        if (::homeFragment.isInitialized) {
            homeFragment.onLoad()
        }
    }

    /**
     * Logged-in users with plans see no subscribe button. Without plans, it shows only for a
     * MASTER profile with subscribeNowEnable set. Guests always see it. Exceptions are swallowed.
     */
    fun buttonSubscribeNowVisibility() {
        val buttonSubscribeNow: AppCompatButton = headerView.findViewById(R.id.buttonSubscribeNow)!!
        try {
            if (presenter().isLoginUser()) {
                if (userAvailability.getSubscribedPlan()?.isNotEmpty() == true && prefManager.getAppConfig()?.featureEnabled?.subscribeNowEnable == true) {
                    buttonSubscribeNow.hide()
                } else if (prefManager.getAppConfig()?.featureEnabled?.subscribeNowEnable == true
                    && profileType(subscriberData?.subscriberId, subscriberData?.profileId, subscriberData?.kidsMode) == "MASTER"
                ) {
                    buttonSubscribeNow.show()
                    buttonSubscribeNow.setOnClickListener(clickListener)
                } else {
                    buttonSubscribeNow.hide()
                }

            } else {
                buttonSubscribeNow.show()
                buttonSubscribeNow.setOnClickListener(clickListener)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Logged-in header: fills in the name, the email or mobile number and the avatar, then sets
     * the visibility of the login, subscribe, profile, notification, logout and ticket controls
     * from the profile type and the config.
     */
    private fun loginUserView(menuView: View, it: Subscriber?) {
        val layoutProfile: ConstraintLayout = headerView.findViewById(R.id.layoutProfile)!!
        val buttonLogout: AppCompatButton = headerView.findViewById(R.id.buttonLogout)!!
        val buttonLogin: AppCompatButton = headerView.findViewById(R.id.buttonLogin)!!
        val layoutNotification: ConstraintLayout = headerView.findViewById(R.id.layoutNotification)!!
        val buttonTickets: AppCompatButton = headerView.findViewById(R.id.buttonTickets)!!
        val buttonSubscribeNow: AppCompatButton = headerView.findViewById(R.id.buttonSubscribeNow)!!
        isLogin = true
        textUserName.text = it?.profileName
        textUserEmail.text = it?.email ?: it?.mobileNo
        // Without an email, the mobile number is laid out left to right even in right-to-left
        // locales.
        if (it?.email == null) {
            textUserEmail.textDirection = View.TEXT_DIRECTION_LTR
        }
        GlideApp.with(this).load(it?.picture).profile().into(imagePlaceholder)
        buttonLogin.hide()

        // Same rule as buttonSubscribeNowVisibility applies for logged-in users.
        if (userAvailability.getSubscribedPlan()?.isNotEmpty() == true && prefManager.getAppConfig()?.featureEnabled?.subscribeNowEnable == true) {
            buttonSubscribeNow.hide()
        } else if (prefManager.getAppConfig()?.featureEnabled?.subscribeNowEnable == true
            && profileType(subscriberData?.subscriberId, subscriberData?.profileId, subscriberData?.kidsMode) == "MASTER"
        ) {
            buttonSubscribeNow.show()
            buttonSubscribeNow.setOnClickListener(clickListener)
        } else {
            buttonSubscribeNow.hide()
        }

        // The profile row appears only when multiple profiles are enabled.
        if (presenter().hasMultiProfilesEnable()) {
            layoutProfile.show()
        } else {
            layoutProfile.hide()
        }
        textUserName.show()
        textUserEmail.show()

        // KID profiles get no notification row.
        if (profileType(subscriberData?.subscriberId, subscriberData?.profileId, subscriberData?.kidsMode) == "KID") {
            layoutNotification.hide()
        } else {
            layoutNotification.show()
        }

        // A visible logout button means the header was already in logged-in state, so this
        // emission is treated as a profile switch. The first logged-in render instead reloads home
        // and reveals logout. In bottom-menu mode it is always treated as a switch.
        if (buttonLogout.isVisible || isBottomMenu) {
            switchProfile?.onProfileChange()
        } else {
            if (::homeFragment.isInitialized) {
                homeFragment.onLoad()
            }
            buttonLogout.show()
        }

        // Tickets are offered only outside kids mode and outside bottom-menu mode.
        if (!presenter().isKidsMode() && !isBottomMenu) {
            buttonTickets.show()
        } else {
            buttonTickets.hide()
        }

        buttonLogout.setOnClickListener(clickListener)
    }


    /*
     * Filters the top and side menus by login state, decking config, profile age
     * and profile type, then builds the menu adapter and fills both recycler views.
     */
    private fun initializeMenu(view: View, list: List<Menu>?) {
        var topMenuChanges: List<Menu>? = null
        var sideMenuChanges: List<Menu>? = null
        // There are four filter paths: logged in with decking on, logged in with decking off,
        // guest with decking on, and guest with decking off. On the logged-in paths a menu passes
        // the profile test when its profileTypes is null or contains the current type; the decking
        // paths also accept ALL.
        if (isLogin) {
            // Decking counts as on only when the flag is non-null and not false, that is, when it
            // is true.
            if(!prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled.isNull() && prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled != false){
                // The age comes from the profile-list entry of the current profile, or 0 when
                // missing. Example: a missing profile gives 0, which is below any positive getAge,
                // so that profile takes this branch.
                val ageRestriction =
                    presenter().getProfileList()?.firstOrNull { it?.profileId == subscriberData?.profileId }?.age ?: 0
                if (ageRestriction < presenter().getAge()) {
                    // When the side list has a BOLD entry, BOLD is dropped from both menus, and
                    // the top menu also requires valid userTypes. The side menu is then filtered
                    // by enabled state and profile type only.
                    val isSearchAvailable = list?.firstOrNull { it?.id == "BOLD" }
                    if(isSearchAvailable.isNotNull()){
                        topMenuChanges = presenter().fetchTopMenu()?.filter { menu ->
                            menu.isMenuEnabled == true && menu.userTypes.isValid(
                                    presenter().isLoginUser(),
                                    userAvailability
                                ) && menu.id != "BOLD" && ((menu.profileTypes?.contains(
                                        profileType(
                                            subscriberData?.subscriberId,
                                            subscriberData?.profileId,
                                            subscriberData?.kidsMode
                                        )
                                    ) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                        "ALL"
                                    ) == true))
                        }
                        sideMenuChanges = list?.filter { menu ->
                            menu?.id != "BOLD" && menu?.isMenuEnabled == true && ((menu.profileTypes?.contains(
                                    profileType(
                                        subscriberData?.subscriberId,
                                        subscriberData?.profileId,
                                        subscriberData?.kidsMode
                                    )
                                ) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                    "ALL"
                                ) == true))
                        }

                    }else{
                        // Without BOLD, both menus check enabled state, userTypes and profile
                        // type.
                        val menuProfileTypes =
                            profileType(
                                subscriberData?.subscriberId,
                                subscriberData?.profileId,
                                subscriberData?.kidsMode
                            )
                        topMenuChanges = presenter().fetchTopMenu()?.filter { menu ->
                            if (menu.isMenuEnabled == true && menu.userTypes.isValid(
                                    presenter().isLoginUser(),
                                    userAvailability
                                )
                            ) {
                                // With decking on, a KID profile type is matched against the
                                // menu's profileTypes as KIDS. Example: profile type KID passes a
                                // menu whose profileTypes is [KIDS], but not one whose
                                // profileTypes is [KID].
                                val profile =
                                    if (
                                            prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true &&
                                        menuProfileTypes == "KID")
                                        "KIDS"
                                    else
                                        menuProfileTypes
                                (menu.profileTypes?.contains(profile) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                        "ALL"
                                    ) == true)
                            } else {
                                false
                            }

                        }
                        sideMenuChanges = list?.filter { menu ->
                            if (menu?.isMenuEnabled == true) {
                                val profile =
                                    if (
                                            prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true &&
                                        menuProfileTypes == "KID")
                                        "KIDS"
                                    else
                                        menuProfileTypes
                                ((menu.profileTypes?.contains(profile) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                    "ALL"
                                ) == true)) && menu.userTypes.isValid(
                                    presenter().isLoginUser(),
                                    userAvailability
                                )
                            } else {
                                false
                            }
                        }
                    }


                } else {
                    // When the profile's age is not below getAge, both menus use the enabled,
                    // userTypes and profile-type filters, with KID mapped to KIDS.
                    val menuProfileTypes =
                        profileType(
                            subscriberData?.subscriberId,
                            subscriberData?.profileId,
                            subscriberData?.kidsMode
                        )
                    topMenuChanges = presenter().fetchTopMenu()?.filter { menu ->
                        if (menu.isMenuEnabled == true && menu.userTypes.isValid(
                                presenter().isLoginUser(),
                                userAvailability
                            )
                        ) {
                            val profile =
                                if (
                                        prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true &&
                                    menuProfileTypes == "KID")
                                    "KIDS"
                                else
                                    menuProfileTypes
                            (menu.profileTypes?.contains(profile) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                    "ALL"
                                ) == true)
                        } else {
                            false
                        }

                    }
                    sideMenuChanges = list?.filter { menu ->
                        if (menu?.isMenuEnabled == true) {
                            val profile =
                                if (
                                        prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true &&
                                    menuProfileTypes == "KID")
                                    "KIDS"
                                else
                                    menuProfileTypes
                            ((menu.profileTypes?.contains(profile) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                "ALL"
                            ) == true)) && menu.userTypes.isValid(
                                presenter().isLoginUser(),
                                userAvailability
                            )
                        } else {
                            false
                        }
                    }
                }

            } else {
                // Without decking, the top menu comes from appConfig.topMenu instead of
                // fetchTopMenu, and userTypes is not checked.
                val ageRestriction =
                    presenter().getProfileList()?.firstOrNull { it?.profileId == subscriberData?.profileId }?.age ?: 0
                // A younger profile whose side list has a BOLD entry also needs isRequiredLogin
                // true on top-menu items, and loses BOLD from both menus.
                if (ageRestriction < presenter().getAge() && list?.firstOrNull { it?.id == "BOLD" }.isNotNull()) {
                    topMenuChanges = prefManager.appConfig?.topMenu?.filter { menu ->
                        menu.isMenuEnabled == true && menu.isRequiredLogin == true && menu.id != "BOLD" && ((menu.profileTypes?.contains(
                                profileType(
                                    subscriberData?.subscriberId,
                                    subscriberData?.profileId,
                                    subscriberData?.kidsMode
                                )
                            ) == true) || menu.profileTypes.isNull())
                    }
                    sideMenuChanges = list?.filter { menu ->
                        menu?.id != "BOLD" && menu?.isMenuEnabled == true && ((menu.profileTypes?.contains(
                                profileType(
                                    subscriberData?.subscriberId,
                                    subscriberData?.profileId,
                                    subscriberData?.kidsMode
                                )
                            ) == true) || menu.profileTypes.isNull())
                    }
                } else {
                    topMenuChanges = prefManager.appConfig?.topMenu?.filter { menu ->
                        menu.isMenuEnabled == true && ((menu.profileTypes?.contains(
                                profileType(
                                    subscriberData?.subscriberId,
                                    subscriberData?.profileId,
                                    subscriberData?.kidsMode
                                )
                            ) == true) || menu.profileTypes.isNull())
                    }
                    sideMenuChanges = list?.filter { menu ->
                        menu?.isMenuEnabled == true && ((menu.profileTypes?.contains(
                                profileType(
                                    subscriberData?.subscriberId,
                                    subscriberData?.profileId,
                                    subscriberData?.kidsMode
                                )
                            ) == true) || menu.profileTypes.isNull())
                    }
                }
            }

        } else {
            // Guests with decking on are filtered by enabled state and userTypes only.
            if(!prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled.isNull() && prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled != false){
                topMenuChanges = presenter().fetchTopMenu()?.filter { menu ->
                    menu.isMenuEnabled == true && menu.userTypes.isValid(
                            presenter().isLoginUser(),
                            userAvailability
                        )

                }
                sideMenuChanges = list?.filter { menu ->
                    menu?.isMenuEnabled == true && menu.userTypes.isValid(
                            presenter().isLoginUser(),
                            userAvailability
                        )
                }
            }else{
                // Guests without decking see only enabled entries whose isRequiredLogin is false;
                // entries with isRequiredLogin null are hidden too.
                topMenuChanges = prefManager.appConfig?.topMenu?.filter { menu ->
                    menu.isMenuEnabled == true && menu.isRequiredLogin == false

                }
                sideMenuChanges = list?.filter { menu ->
                    menu?.isMenuEnabled == true && menu.isRequiredLogin == false

                }
            }

        }



        // A new adapter is created on each rebuild, replacing the previous one and its checked
        // state; both menus share menuClickListener.
        menuAdapter =
            MenuAdapter(sideMenuChanges, prefManager, isBottomMenu).apply {
                menuClickListener = this@BaseMainActivity.menuClickListener
            }

        initializeTopMenuRecyclerView(topMenuChanges)
        view.initializeSideMenuRecyclerView()
    }




    /**
     * Shows the horizontal top menu when any item passed the filters, and then hides the search
     * action. A null or empty list clears topAdapter and hides the row.
     */
    private fun initializeTopMenuRecyclerView(topMenuItem: List<com.api.model.config.Menu>?) {
        with(activityMainBinding) {
            if (!topMenuItem.isNullOrEmpty()) {
                topAdapter = MenuAdapter(
                    list = topMenuItem,
                    prefManager = prefManager,
                    isBottomMenu = isBottomMenu,
                    isHorizontal = true
                )
                topAdapter?.menuClickListener = menuClickListener
                with(recyclerViewTopMenu) {
                    layoutManager =
                        LinearLayoutManager(this@BaseMainActivity, LinearLayoutManager.HORIZONTAL, false)
                    isHorizontalScrollBarEnabled = true
                    adapter = topAdapter
                }
                // The row becomes visible only while the logo is showing, that is, when no screen
                // title has replaced it; setTitle hides it again.
                if (titleImageView.visibility == View.VISIBLE) {
                    recyclerViewTopMenu.show()
                }
                optionMenu?.findItem(R.id.search)?.isVisible = false
            } else {
                topAdapter = null
                recyclerViewTopMenu.hide()
            }
        }
    }

    /**
     * Side-menu layout is a vertical list in bottom-menu mode and a 3-column grid otherwise. On
     * tablets an offset decoration is added once; the itemDecorationCount check keeps repeated
     * rebuilds from stacking the spacing.
     */
    private fun View.initializeSideMenuRecyclerView() {
        headerView.findViewById<RecyclerView>(R.id.recyclerViewMenu)!!.apply {
            layoutManager =
                if (isBottomMenu)
                    LinearLayoutManager(context)
                else
                    GridLayoutManager(this@BaseMainActivity, 3, GridLayoutManager.VERTICAL, false)
            if (this@BaseMainActivity.isTablet() && itemDecorationCount == 0) {
                addItemDecoration(
                    LinearOffsetItemDecoration(
                        this@BaseMainActivity,
                        0,
                        R.dimen.size_5dp
                    )
                )
            }
            menuAdapter?.let {
                adapter = it
            }
        }
    }

    /**
     * Opens a screen from a fresh state: pops the whole back stack, closes the drawer, navigates
     * and sets the toolbar title. An empty tag is passed on as null.
     */
    fun setFragment(
        title: String, fragment: Fragment,
        tag: String? = null
    ) {
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
        navigate(
            supportFragmentManager,
            R.id.mainContainer, fragment, true, true, tag.let {
                if (tag.isNullOrEmpty()) null else tag
            }
        )
        setTitle(title)
    }

    fun openSettings() {
        // The title comes from the SETTINGS menu entry in the current language, then its default
        // entry, then the built-in string.
        val title =
            listMenu?.firstOrNull { it?.id == "SETTINGS" }?.title?.get(prefManager.languageCode)
                ?: listMenu?.firstOrNull { it?.id == "SETTINGS" }?.title?.get("default")
        // When launched with from=setting, only the top entry is popped; otherwise the whole stack
        // is cleared.
        if (intent.getStringExtra("from") == "setting") {
            supportFragmentManager.popBackStack()
        } else {
            clearBackStack()
        }
        // Phones get the mobile settings screen tagged menu, so Back reopens the drawer; tablets
        // get the tablet screen without a tag.
        if (this.isMobile()) {

            navigate(
                supportFragmentManager,
                R.id.mainContainer,
                MobileSettingFragment.newInstance(presenter().isLoginUser()),
                true, true,
                "menu"
            )
            setTitle(title ?: getString(R.string.setting))
        } else {
            navigate(
                supportFragmentManager,
                R.id.mainContainer,
                TabletSettingFragment.newInstance(
                    presenter().isLoginUser(),
                    intent.getStringExtra("from") == "setting"
                ),
                true, true
            )
            setTitle(title ?: getString(R.string.setting))
        }
        activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
        clearIntentData()

    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the activity state was saved; an
     * IllegalStateException is swallowed.
     */
    private fun openLoginDialog() {
        val bottomSheetDialog = LoginDialogBottomSheet.newInstance(this)
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(bottomSheetDialog, resString(R.string.login_pop_up))
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Any title replaces the logo and the top-menu row, and is shown uppercase; clearToolbarTitle
     * reverses this.
     */
    override fun setTitle(title: String) {
        activityMainBinding.titleTextView.text = title.uppercase()
        activityMainBinding.titleTextView.visibility = View.VISIBLE
        activityMainBinding.titleImageView.visibility = View.GONE
        activityMainBinding.toolbarRoot.visibility = View.GONE
        activityMainBinding.recyclerViewTopMenu.visibility = View.GONE
    }

    private fun color(colorRes: Int): Int {
        return ContextCompat.getColor(this, colorRes)
    }

    fun showNetworkToast() {
        showErrorToast(getString(R.string.no_internet_connection))
    }

    private fun showErrorToast(message: String) {
        // Runs on the UI thread, so callers on other threads can use it.
        runOnUiThread {
            activityMainBinding.textNoInternet.visibility = View.VISIBLE
            activityMainBinding.textNoInternet.text = message
            activityMainBinding.textNoInternet.setBackgroundColor(color(R.color.c_p_no_internet_1))
            // The banner is scheduled to hide after 2000 ms.
            autoHideHandler.postDelayed(hideAction, 2000)
        }
    }

    /**
     * Fetches availabilities on a standalone IO scope. Success resumes a pending cast through
     * onDataFetched; an error hides the progress dialog on the UI thread.
     */
    internal fun onSubscribedPlanApiDone() {
        CoroutineScope(Dispatchers.IO).launch {
            presenter().getAvailabilityList(
                null, true,
                this@BaseMainActivity::onDataFetched, { runOnUiThread { hideProgress() } }
            )
        }
    }

    /**
     * The plans or availabilities are fresh again: a cast that waited for the login goes on.
     */
    private fun onDataFetched() {
        runOnUiThread {
            hideProgress()
            if (accountAction == AccountAction.ACTION_PLAY_CHROME_CAST) {
                // triedCount is reset so that playDeepLinkChromeCast fetches the content details
                // instead of asking for a login again.
                triedCount = 0
                playDeepLinkChromeCast(chromeCastContent?.objectid, false)
            }
        }
    }

    /**
     * When a logged-in user has a pending cast and request 1004 or 1009 returns OK, the subscribed
     * plans are refreshed and onDataFetched continues the cast. Every other result goes to
     * performActionFromNotification.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (presenter().isLoginUser()) {

            if (accountAction == AccountAction.ACTION_PLAY_CHROME_CAST) {
                if (resultCode == android.app.Activity.RESULT_OK && (requestCode == 1004 || requestCode == 1009)) {
                    lifecycleScope.launch {
                        presenter().getSubscribedPlans(
                            additionalParams = createListSubscriptionParams(Plan()),
                            showProgress = true,
                            success = this@BaseMainActivity::onDataFetched,
                            error = { runOnUiThread { hideProgress() } }
                        )
                    }
                } else {
                    performActionFromNotification(requestCode, resultCode)
                }
            } else {
                performActionFromNotification(requestCode, resultCode)
            }
        } else {
            performActionFromNotification(requestCode, resultCode)
        }
    }

    /**
     * Guests lose any pending action. A pending ticket view after request 1004 or 1005 clicks the
     * ticket button again. Request 1004 with a stored plan path replays that path. An OK result
     * for request 1007 refreshes the plans.
     */
    private fun performActionFromNotification(requestCode: Int, resultCode: Int) {
        if (!isLogin) {
            accountAction = AccountAction.NONE
        }
        if (accountAction == AccountAction.ACTION_VIEW_TICKET && (requestCode == 1004 || requestCode == 1005)) {
            headerView.findViewById<AppCompatButton>(R.id.buttonTickets)!!
                .performClick()
        }
        if (requestCode == 1004 && planDeepLinkPath.isNotNull()) {
            planDeepLinkPath?.let {
                DeepLinkManage(
                    it,
                    prefManager,
                    this
                ).init()
            }
        }
        if (requestCode == 1007 && resultCode == android.app.Activity.RESULT_OK) {
            refreshHome()
        }
    }

    override fun onBackPressed() {
        val fromDeepLink = deepLinkBackPressNavigation
        // The deep-link flag is read first and then cleared once the stack is down to one entry or
        // none, so it affects only this press.
        if (supportFragmentManager.backStackEntryCount <= 1) deepLinkBackPressNavigation = false
        try {
            // When a menu-tagged screen is the only entry, Back pops it and reopens the drawer,
            // unless a domain deep link opened it. Example: settings opened from the drawer is one
            // entry, so Back shows the drawer again. With one non-menu entry, the home selection
            // and toolbar are restored; with no entries, the activity handles Back itself.
            if (supportFragmentManager.findFragmentByTag("menu").isNotNull()) {
                if (supportFragmentManager.backStackEntryCount == 1 && !fromDeepLink) {
                    supportFragmentManager.popBackStack()
                    activityMainBinding.drawerLayout.openDrawer(Gravity.START)
                } else {
                    supportFragmentManager.popBackStack()
                }
            } else if (supportFragmentManager.backStackEntryCount == 1) {
                supportFragmentManager.popBackStack()
                notifyMenuAdapter()
                clearToolbarTitle()
            } else if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                super.onBackPressed()
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Clears the selection and flags the first entry again when it is HOME.
     */
    open fun notifyMenuAdapter() {
        // Back may come before the menu is built.
        if (!::menuAdapter.isInitialized) return
        menuAdapter.apply {
            uncheck()
            if (list?.get(0)?.id == "HOME") {
                list?.get(0)?.flag = true
            }
            notifyDataSetChanged()
        }
    }

    //Login Listener Starts
    override fun onLoginActionDone(profileList: List<Profile>?, loginType: LoginType) {
        // Records the profile count, then acts on the login type. A social login with exactly one
        // profile switches to it directly; otherwise a non-cancellable chooser opens. Password and
        // OTP logins start LoginActivity for request 1004, which onActivityResult handles.
        // Exceptions are swallowed.
        try {

            profileList?.let {
                if(it.isNotEmpty()) {
                    profileCount = it.size
                }
            }

            when (loginType) {

                LoginType.FACEBOOK, LoginType.GOOGLE -> {
                    if (profileList != null && profileList!!.size == 1) {
                        profileList.first()?.let {
                            presenter().updateProfile(
                                it,
                                it.profilePin
                            )
                        }
                    } else {

                        // Example: with defaultProfileCount unset the limit is 4, so 4 profiles
                        // mark the chooser as full.
                        ChooseProfileDialogFragment.newInstance(
                            profileList,
                            this,
                            false,
                            true,
                            false,
                            profileCount >= (prefManager.appConfig?.defaultProfileCount ?: 4)
                        ).apply {
                            isCancelable = false
                        }.show(supportFragmentManager, "ChooseProfileBottomSheet")

                    }
                }
                LoginType.EMAIL_PASSWORD, LoginType.MOBILE_PASSWORD, LoginType.MOBILE_OTP -> {
                    startActivityForResult(Intent(this, LoginActivity::class.java), 1004)
                }
                else -> {}
            }
        }catch (e : Exception){

        }
    }

    override fun onLoginActionCancelled() {
        // A cancelled login drops the pending action.
        accountAction = AccountAction.NONE
    }
    //Login Listener Ends

    private fun uncheckPreviousSelectedMenu() {
        // Clears the drawer selection, for screens such as settings that are opened outside the
        // menu.
        if (this::menuAdapter.isInitialized) {
            menuAdapter.uncheck()
            menuAdapter.notifyDataSetChanged()
        }
    }

    private fun checkMenu(menuId: String) {
        if (this::menuAdapter.isInitialized) {
            // Marks the entry with this id as selected and redraws the list.
            menuAdapter.check(menuId)
            menuAdapter.notifyDataSetChanged()
        }
    }

    override fun onProfileSelected() {
        // After a profile is chosen: closes the drawer, notifies the profile listener, replays the
        // current intent when a deep link waited for a login, and replays any stored plan path.
        activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        if (switchProfile != null) {
            switchProfile!!.onProfileChange()
        }
        if (isFromDeepLink) {
            triedCount = 0
            setDeeplink(intent)
        }
        planDeepLinkPath?.let {
            DeepLinkManage(it, prefManager, this).init()
        }
    }

    override fun onManageProfile() {
        val subscriber = presenter().getSubscriber()
        // Adding a profile is allowed only for the main profile with a PIN, a birth date and kids
        // mode NO, and only while below the profile limit. Other profiles with a PIN are denied
        // access. The remaining cases, such as profilePin NO, open the current profile for editing
        // after an update prompt.
        if (subscriber?.profilePin != "NO" && subscriber?.dob.isNotNull() && subscriber?.kidsMode == "NO" && subscriber?.profileId == subscriber?.subscriberId) {
            if (profileCount < (prefManager.appConfig?.defaultProfileCount ?: 4)) {
                ManageProfileDialog.newInstance(null, this)
                    .show(supportFragmentManager, "LoginLookUpFragment")
            } else {
                toast(R.string.profile_limit_reached)
            }
        } else if (subscriber?.profilePin != "NO" && (!subscriber?.dob.isNull() || subscriber?.kidsMode != "NO" || subscriber?.profileId != subscriber?.subscriberId)) {
            toast(getString(R.string.access_denied))
        } else {
            toast(getString(R.string.update_profile))
            val profile = presenter().getProfileList()?.filter { profile ->
                profile?.profileId == (subscriber?.profileId)
            }?.first()
            ManageProfileDialog.newInstance(
                profile, this, profileType = profileType(
                    subscriberData?.subscriberId,
                    subscriberData?.profileId,
                    subscriberData?.kidsMode
                )
            )
                .show(supportFragmentManager, "LoginLookUpFragment")
        }
    }

    /**
     * Wipes the extras, data, flags and action from the activity's intent, so the same deep link
     * or notification is not handled twice when setDeeplink reads it again.
     */
    fun clearIntentData() {
        intent?.replaceExtras(Bundle.EMPTY)
        intent?.data = null
        intent?.flags = 0
        intent?.action = ""
    }

    override fun onAttachFragment(fragment: Fragment) {
        // The search action is toggled only when there is no top menu: it is hidden for the
        // downloads screen and visible for any other attached fragment.
        if (topAdapter.isNull()) {
            if (optionMenu != null) {
                val searchItem = optionMenu!!.findItem(R.id.search)
                searchItem?.isVisible = fragment !is DownloadFragment
            }
        }
    }

    fun clearBackStack() {
        // lifecycleScope.launch starts on the main thread. The block removes the back arrow and
        // pops every entry only when the stack is non-empty; the pop itself is asynchronous.
        try {
            lifecycleScope.launch {
                activityMainBinding.toolbar.navigationIcon = null
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
        }catch (e : Exception){

        }
    }

    /**
     * Restores the logo toolbar, shows the top-menu row only when a top menu exists, and removes
     * the back arrow; it reverses setTitle.
     */
    open fun clearToolbarTitle() {
        activityMainBinding.apply {
            titleTextView.visibility = View.GONE
            titleImageView.visibility = View.VISIBLE
            toolbarRoot.visibility = View.VISIBLE
            toolbar.navigationIcon = null
            if (topAdapter.isNotNull()) {
                recyclerViewTopMenu.visibility = View.VISIBLE
            }
        }
    }

    open fun selectHomeMenu() {
        // Home is taken to be the first entry, so listMenu must be set and non-empty.
        menuClickListener(listMenu?.get(0))
        listMenu?.get(0)?.id?.let {
            checkMenu(it)
        }
    }

    /**
     * Only the positive button acts: it logs out when online and shows the offline banner
     * otherwise. The dialog is dismissed for any button.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                if (isOnline()) {
                    presenter().logout()
                } else {
                    showNetworkToast()
                }
            }
        }
        dialog?.dismiss()
    }

    /**
     * A saved profile triggers a fresh profile-list request.
     */
    override fun onManageProfileSuccess() {
        presenter().getProfileListApi()
    }

    /**
     * Refreshes the count and the subscriber snapshot, then opens a non-cancellable profile
     * chooser.
     */
    override fun onProfileListReceive(profileList: List<Profile>) {
        profileCount = profileList.size
        subscriberData = presenter().getSubscriber()
        ChooseProfileDialogFragment.newInstance(
            profileList,
            this,
            false,
            true,
            true,
            profileCount >= (prefManager.appConfig?.defaultProfileCount ?: 4)
        ).apply {
            isCancelable = false
        }.show(supportFragmentManager, "ChooseProfileBottomSheet")
    }

    /**
     * Attaches the stream and availability id to the content. Only a pending cast acts on it, and
     * it clears the pending action first. Casting needs a connected session. With concurrency
     * enabled the stream is authorized before playCastMedia; missing config or feature flags cast
     * directly.
     */
    override fun onContentStreamReceive(
        content: Content,
        stream: com.api.model.Stream,
        availabilityId: String,
        availabilityCheckMode: AvailabilityCheckMode
    ) {
        content.contentStream = stream
        content.contentStream?.availabilityId = availabilityId
        when (accountAction) {
            AccountAction.ACTION_PLAY_CHROME_CAST -> {
                accountAction = AccountAction.NONE
                if (isCastSessionAvailable()) {
                    lifecycleScope.launch {
                        prefManager.appConfig?.let { appConfig ->
                            appConfig.featureEnabled?.let { featureEnabled ->
                                if (featureEnabled.isConcurrencyEnabled == true) {
                                    // Concurrency check must pass before the stream is cast
                                    presenter().authorizeStream(
                                        { playCastMedia(content) },
                                        { apiError -> toast(apiError.toString()) }
                                    )
                                } else {
                                    playCastMedia(content)
                                }
                            } ?: playCastMedia(content)
                        } ?: playCastMedia(content)
                    }

                } else {
                    toast(getString(R.string.connect_cc_device_to_play))
                }
            }
            else ->{}
        }

    }


    /**
     * The drawer shows the total count and an unread indicator. The toolbar item with its badge
     * appears only while unread notifications exist. Example: 5 notifications with 2 unread set
     * the badge to 2 and the drawer count to 5; an empty list sets the count to 0 and hides the
     * indicator. KID profiles never show the badge view.
     */
    override fun updateNotificationList(list: LiveData<List<Notification>>) {
        val imageNotificationIndicator =
                    headerView.findViewById<AppCompatTextView>(R.id.imageNotificationIndicator)!!
        val textNotificationCount =
            headerView.findViewById<AppCompatTextView>(R.id.textNotificationCount)!!
        list.observe(this, Observer { mList ->
            if (profileType(
                    subscriberData?.subscriberId,
                    subscriberData?.profileId,
                    subscriberData?.kidsMode
                ) == "KID")
                optionMenu?.findItem(R.id.notification)?.isVisible = false
            if (mList != null && mList.isNotEmpty()) {
                val unReadList = mList.filter { !it.isRead }
                if (unReadList.size > 0) {
                    val notificationCount = unReadList.size.toString()
                    imageNotificationIndicator.text =
                        if (notificationCount.isNotNull()) notificationCount else ""
                    imageNotificationIndicator.show()
                    optionMenu?.findItem(R.id.notification)?.isVisible = true

                    optionMenu?.findItem(R.id.notification)?.actionView?.let {
                            it.setOnClickListener {
                                setFragment(getString(R.string.notification), NotificationFragment.newInstance())
                            }
                            val badgeTextView = it.findViewById<TextView>(R.id.textBadge)!!
                            badgeTextView?.let { badgeTextView ->
                                badgeTextView.text = notificationCount
                                if (profileType(
                                        subscriberData?.subscriberId,
                                        subscriberData?.profileId,
                                        subscriberData?.kidsMode
                                    ) != "KID"
                                )
                                    badgeTextView.show()
                            }
                    }

                } else {
                    imageNotificationIndicator.hide()
                    optionMenu?.findItem(R.id.notification)?.isVisible = false
                    optionMenu?.findItem(R.id.notification)?.actionView?.findViewById<TextView>(R.id.textBadge)?.hide()
                }

                if (textNotificationCount.isNotNull())
                    textNotificationCount.text = "${mList.size}"
            } else {
                if (textNotificationCount.isNotNull())
                    textNotificationCount.text = "0"
                imageNotificationIndicator.hide()
                optionMenu?.findItem(R.id.notification)?.isVisible = false
            }
        })
    }

    /**
     * Opens a deep-linked menu entry when it needs no login or the user is logged in, and selects
     * it after 200 ms. Otherwise it flags the deep link and asks for a login. Entries with
     * isRequiredLogin null take the login path.
     */
    fun menuDeepLink(menu: Menu?) {
        if ((menu?.isRequiredLogin == true && presenter().isLoginUser()) || menu?.isRequiredLogin == false) {
            menuClickListener(menu)
            Handler().postDelayed({
                menu.id?.let { checkMenu(it) }
            }, 200)
            clearIntentData()
        } else {
            isFromDeepLink = true
            openLoginDialog()
        }
    }
    /**
     * Kids mode ignores plan deep links. A logged-in user with openPlanList false gets the plan
     * fetched first through getPlanList, and a null planId then does nothing. In every other case
     * the plans screen opens directly and the plan menu entry is selected after 200 ms.
     */
    fun openPlanFromDeepLink(planId: String?, couponId: String? = null, billId: String? = null, openPlanList: Boolean = false) {
        if(presenter().isKidsMode()) {
            return
        }

        val planMenu = prefManager.appConfig?.let { it.menu?.find { it.id == "PLANS" || it.id == "PLAN" } }
        if ((!openPlanList) && presenter().isLoginUser()) {
            if (!openPlanList) {
                if (presenter().isLoginUser()) {
                    planId?.let { getPlanList(it, couponId) }
                } else {
                    navigate(
                        supportFragmentManager,
                        R.id.mainContainer,
                        PlansFragment.newInstance(
                            planId = planId,
                            couponID = couponId,
                            source = "Deeplink"
                        ),
                        true, true
                    )
                    setTitle(getString(R.string.plans))
                    Handler(Looper.getMainLooper()).postDelayed({
                        planMenu?.let { it.id?.let { id -> checkMenu(id) } }
                    }, 200)
                    clearIntentData()
                }
            } else {
                planDeepLinkPath = if(couponId.isNull()) "menu/plan/$planId" else "menu/plan/$planId/coupon/$couponId"
                openLoginDialog()
            }
        } else {
            navigate(
                supportFragmentManager,
                R.id.mainContainer,
                PlansFragment.newInstance(
                    planId = planId,
                    couponID = couponId,
                    source = "Deeplink"
                ),
                true, true
            )
            setTitle(getString(R.string.plans))
            Handler(Looper.getMainLooper()).postDelayed({
                planMenu?.let { it.id?.let { id -> checkMenu(id) } }
            }, 200)
            clearIntentData()
        }
    }
    /**
     * Looks up just this plan. On success the plans screen opens with the plan and coupon ids
     * passed in; the intent is cleared either way.
     */
    private fun getPlanList(planId: String, couponId: String?) {
        showProgress()
        lifecycleScope.launch {
            presenter().getAllPlans(
                additionalParams = Plan().createListPlanParams(),
                planList = arrayListOf<String>().apply { add(planId) },
                success = {
                    navigate(
                        supportFragmentManager,
                        R.id.mainContainer,
                        PlansFragment.newInstance(
                            planId = planId,
                            couponID = couponId,
                            source = "Deeplink"
                        ),
                        true, true
                    )
                    setTitle(getString(R.string.plans))
                    clearIntentData()
                },
                apiError = {
                    clearIntentData()
                }
            )
        }
    }
    /**
     * Fetches the details on a standalone IO scope. playDeepLinkChromeCast starts the cast on a
     * Main scope from its success callback.
     */
    private fun getContentDetails(contentId: String, success: (Content) -> Unit, error: (ApiError) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            presenter().getContentDetails(
                contentId = contentId,
                additionalParams = createAdditionalParamForDetailApi(),
                success = success,
                error = error
            )
        }
    }

    /**
     * Empty hook; subclasses may override it.
     */
    open fun changeToolBarColor(scrollY: Int = 0, transparentToolbar: Boolean = false) {}

    /**
     * Marks a cast as pending. On the first try for a logged-in user it fetches the content and
     * casts it; otherwise it stores the id and asks for a login. With a trailer nothing further
     * happens here. A KID profile is refused content whose defaultgenre is not KIDS.
     */
    fun playDeepLinkChromeCast(contentId: String?, hasTrailer: Boolean) {
        if (contentId == null) return
        accountAction = AccountAction.ACTION_PLAY_CHROME_CAST
        if (!hasTrailer) {
            if (presenter().isLoginUser() && triedCount == 0) {
                getContentDetails(contentId, { content: Content ->
                    if (profileType(subscriberData?.subscriberId, subscriberData?.profileId, subscriberData?.kidsMode) == "KID" && content.defaultgenre != "KIDS") {
                        showKidsWarningDialog(getString(R.string.message_content_permission_denied_for_kids))
                    } else {
                        chromeCastContent = content
                        CoroutineScope(Dispatchers.Main).launch { playCastMedia(content) }
                    }
                }, { })
            } else {
                chromeCastContent = Content(objectid = contentId)
                openLoginDialog()
            }
        }
    }

    /**
     * Duplicates are removed before the plan screen starts for request 1009; for example, [a, b,
     * a] becomes [a, b].
     */
    fun navigateToPlanFragment(unAvailableList: List<String>? = null) {
        startStockActivityForPlan(unAvailableList?.toSet()?.let { ArrayList(it) }, "HomeFragment", 1009,
            source = "Deeplink")
    }

    /**
     * Non-cancellable warning with this activity as its button listener; the default message is
     * the kids payment restriction.
     */
    fun showKidsWarningDialog(message: String? = null) {
        WarningBottomSheet.newInstance(message ?: getString(R.string.kids_payment_restriction),
            negativeButtonRes = R.string.cancel,
            showPositiveButton = true,
            onClickListener = this,
            cancellable = false,
            isKidsWarningsDialog = true).show(supportFragmentManager, null)
    }

    /**
     * Gets a widevine DRM token for the content's package and availability, then starts casting
     * from position 0 with the session token. It stops if no cast context is available and routes
     * errors to onError.
     */
    private fun playCastMedia(content: Content) {
        presenter().fetchDrmToken(content.objectid, content.contentStream?.packageid, "widevine", content.contentStream?.availabilityId, { token: String ->
            val activityCastContext = initRmClient() ?: return@fetchDrmToken
            startCast(this, buildMediaQueueItem(content, this, token, prefManager.sessionJWT, subscriberData?.subscriberId),
                0L, true, activityCastContext)
        }, { onError(it) })
    }

    /**
     * The message SDK callbacks below only log, except the click handlers, which route deep links.
     */
    override fun onDismissed(extras: MutableMap<String, Any>?, actionExtras: Map<String, Any>?) {
        Log.d("MainActivity", "onDismissed")
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean {
        // The toolbar's search and notification items; optionMenu is read to show or hide them.
        menuInflater.inflate(R.menu.menu_main, menu)
        optionMenu = menu
        return true
    }

    override fun inboxDidInitialize() {
        Log.d("MainActivity", "onInboxDidInitialize")
    }

    override fun inboxMessagesDidUpdate() {
        Log.d("MainActivity", "onInboxMessagesDidUpdate")
    }

    override fun onInboxButtonClick(payload: HashMap<String, String>) {
        Log.d("MainActivity", "onInboxButtonClick")
    }

    /**
     * A wzrk_dl value is treated as a deep link with the app scheme prefix removed. A payload
     * without it opens the notification list, and a null payload does nothing.
     */
    override fun onNotificationClickedPayloadReceived(payload: HashMap<String, Any>?) {
        Log.d("MainActivity", "onNotificationClickedPayloadReceived")


        payload?.let {

            if (it.containsKey("wzrk_dl")) {

                var url = payload.get("wzrk_dl")?.toString()
                url?.let {
                    if (it.contains(getString(R.string.uri_scheme))) {
                        url = it.removePrefix(getString(R.string.uri_scheme))
                    }
                    DeepLinkManage(url, prefManager, this).init()
                }
            } else {
                setFragment(getString(R.string.notification), NotificationFragment.newInstance())
            }
        }

    }

    /**
     * An in-app button with a deeplink key is trimmed, stripped of the app scheme and passed to
     * DeepLinkManage; other buttons do nothing.
     */
    override fun onInAppButtonClick(it: HashMap<String, String>?) {
        Log.d("MainActivity", "onInAppButtonClick")
        it?.let {
            if (it.containsKey("deeplink")) {
                var url = it["deeplink"]?.trim()
                url?.let { uri ->
                    if (uri.contains(getString(R.string.uri_scheme))) {
                        url = uri.removePrefix(getString(R.string.uri_scheme))
                    }
                    DeepLinkManage(url, prefManager, this).init()
                }
            }
        }
    }

    override fun onShow(ctInAppNotification: CTInAppNotification) {

    }

    override fun onResume() {
        // Resetting the flag before super means the first connectivity callback after resuming
        // never shows the back-online banner.
        isNetworkCallbackFirstTime = false
        super.onResume()
    }

    /**
     * Returning true lets every in-app message be shown.
     */
    override fun beforeShow(extras: MutableMap<String, Any>?): Boolean {
        return true
    }

    /**
     * Tinted back arrow that acts like the Back key.
     */
    private fun showBackIcon() {
        activityMainBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)?.applyDrawableTint(this, R.color.c_p_icon_active_1)
        activityMainBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Opens the link in a browser and closes this activity. If the browser cannot start, the
     * exception is swallowed and the activity stays open.
     */
    private fun forwardToBrowser(i: Intent) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse("${i.data}")
            startActivity(browserIntent)
            finish()
        } catch (e: Exception) {
        }
    }

    override fun onManageProfileFailed() {


    }

}
