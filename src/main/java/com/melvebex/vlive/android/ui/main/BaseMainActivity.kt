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

    private var listMenu: List<Menu>? = null
    private lateinit var menuAdapter: MenuAdapter
    private var topAdapter: MenuAdapter? = null
    private var checkMenuPosition: Int? = null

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
    var chromeCastContent: Content? = null
    var homeFragment: HomeFragment? = null
    private var optionMenu: android.view.Menu? = null
    lateinit var includeMiniPlayer: IncludeMiniMusicPlayerControllerBinding
    private var subscriberData: Subscriber? = null
    var profileCount = 0
    var triedCount = 0
    private var mediaRouteMenuItem: MenuItem? = null
    private var cleverTapAPI: CleverTapAPI? = null
    private var isLogin = false
    private var isFromDeepLink = false
    private var deepLinkBackPressNavigation = false
    private var isNetworkCallbackFirstTime = false
    private var isBottomMenu = false
    private var deeplinkKey: String? = null
    private var planDeepLinkPath: String? = null
    private var switchProfile: SwitchProfile? = null
    private var screens: List<Screen>? = null
    private var mAppBarLayout: AppBarLayout? = null
    /**
     * A Handler created without a looper binds to the thread that builds this activity.
     */
    private val autoHideHandler = Handler()
    var accountAction = AccountAction.NONE
    /**
     * Starts as false, with the drawer treated as closed.
     */
    private var isDrawerOpened = MutableLiveData(false)

    private val clickListener = SafeClickListener {
        when (it?.id) {
            R.id.buttonSubscribeNow -> {
                activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                supportFragmentManager.navigate(
                    R.id.mainContainer, PlansFragment.newInstance(source = "Menu"), true, true, "menu"
                )
                setTitle(getString(R.string.plans))
                showBackIcon()
            }
            // No logout confirmation is shown once the activity is finishing.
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
                if (isLogin) {
                    showBackIcon()
                    setFragment(getString(R.string.tickets), TicketFragment.newInstance(), "menu")
                } else {
                    // The pending action is recorded before the login dialog opens for a
                    // signed-out user.
                    accountAction = AccountAction.ACTION_VIEW_TICKET
                    openLoginDialog()
                }
            }
            R.id.buttonLogin -> {
                // The menu selection is reset to the first entry before leaving for login.
                checkMenuPosition = 0
                callLoginActivity()
                // finishAffinity finishes this activity and those below it in the task, so back
                // from login does not return here.
                finishAffinity()
            }
            R.id.layoutProfile -> {
                try {
                    // menuAdapter is lateinit and may not be assigned yet. Reading it unchecked
                    // would throw UninitializedPropertyAccessException.
                    if (::menuAdapter.isInitialized) {
                        // The checked menu position is remembered before the drawer opens.
                        checkMenuPosition = menuAdapter.getCheckedMenuPosition()
                    }
                    activityMainBinding.drawerLayout.openDrawer(GravityCompat.START)
                    // The profile list is requested each time the profile header is tapped, and
                    // both callbacks ignore the result.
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
                // A promotion link is either a valid URL, opened in a custom tab, or a path ending
                // in a content id.
                prefManager.appConfig?.promotions?.let { promotions ->
                    if (URLUtil.isValidUrl(promotions.link)) {
                        openCustomChromeTab(promotions.link)
                    } else {
                        // A link that is not a URL ends with the id of the promoted content
                        try {
                            // A link such as "a/b/123" gives the content id "123". Split always
                            // returns at least one part, so last() has an element.
                            promotions.link?.split("/")?.last()?.let { contentId ->
                                supportFragmentManager.callDetailFragment(Content(id = contentId))
                            }
                        } catch (e: NoSuchFieldException) {
                        }
                    }
                }
            }
        }
    }

    private val menuClickListener: ((Menu?) -> Unit) = { menu ->
        activityMainBinding.drawerLayout?.closeDrawer(GravityCompat.START)
        val buttonSetting = headerView.findViewById<AppCompatImageButton>(R.id.imageButtonSetting)
        val buttonHelp = headerView.findViewById<AppCompatButton>(R.id.buttonHelp)
        val buttonLogout = headerView.findViewById<AppCompatButton>(R.id.buttonLogout)
        val buttonAbout = headerView.findViewById<AppCompatButton>(R.id.buttonAbout)
        val buttonTicket = headerView.findViewById<AppCompatButton>(R.id.buttonTickets)

        if (menu?.id != "SIGNOUT" && menu?.id != "SIGNOUT ANDROID") {
            // Sign-out leaves the back stack alone, so the current screen is still there if the
            // user cancels the logout sheet. Every other entry starts from a cleared stack.
            clearBackStack()
        }
        when (menu?.id) {
            "HOME", "HOME ANDROID" -> {
                notifyMenuAdapter()
                clearToolbarTitle()
                // isFromPlan is consumed once, so only the first return home after a plan screen
                // refreshes it.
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
            "PLAN", "PLANS", "SUBSCRIPTIONS ANDROID" -> {
                supportFragmentManager.navigate(
                    R.id.mainContainer, PlansFragment.newInstance(source = "Menu"), true, true, "menu"
                )
                // The title is looked up for the current language, then the "default" key, and is
                // empty if both are missing.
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
                // This entry needs a title for the current language or a "default" one; if it has
                // neither, the !! throws.
                setTitle((menu?.title?.get(prefManager.languageCode) ?: menu?.title?.get("default"))!!)
                showBackIcon()
            }
            "SETTINGS" -> buttonSetting.performClick()
            "LANGUAGE" -> {
                // The language dialog is delayed half a second after the drawer starts closing,
                // the same as sign-out.
                val handler = Handler()
                handler.postDelayed({
                    LanguageDialog().show(supportFragmentManager, getString(R.string.language))
                }, 500)
            }
            "TICKETS","SUPPORT TICKETS ANDROID" -> buttonTicket.performClick()
            "HELP", "HELP ANDROID" -> buttonHelp.performClick()
            "ABOUT", "ABOUT ANDROID" -> buttonAbout.performClick()
            "SIGNOUT", "SIGNOUT ANDROID" -> {
                // The logout sheet appears half a second after the drawer starts closing, not in
                // the same pass.
                val handler = Handler()
                handler.postDelayed({
                    buttonLogout.performClick()
                }, 500)
            }
            // Other entries open the screen configured for them
            else -> {
                // A menu entry whose screen type is HOME gets its own HomeFragment, tagged "home"
                // and given the page id and position. Its back arrow clears itself before going
                // back.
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
                    val deckingScreens = prefManager.deckingAppConfig?.screens
                    val configScreens = prefManager.appConfig?.screens
                    // When a decking config has screens, it takes precedence over the app config.
                    // Both menu id and screenPosition must then be non-null, or the !! throws.
                    val screen: Screen? = if (deckingScreens.isNotNull()) {
                        deckingScreens?.let {
                            getSections(it, menu?.id!!, menu?.screenPosition!!)?.first()
                        }
                    } else {
                        // With no decking config, the screen is matched by id alone, and a null
                        // menu id is compared as an empty string.
                        configScreens?.find { it.id == (menu?.id ?: "") }
                    }
                    // Only the first section of the screen is opened. Nothing happens if there is
                    // no screen or no sections.
                    screen?.sections?.get(0)?.let { section ->
                        val map = section.parameters?.asMap()
                        // The section's endpoint and localized title are added to its own
                        // parameters. For example, parameters {a=1} with endpoint E and title T
                        // become {a=1, endpoint=E, title=T}.
                        map?.put("endpoint", section.endpoint)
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
     * Hides the no-internet banner when run.
     */
    private val hideAction = Runnable {
        activityMainBinding.textNoInternet?.visibility = View.GONE
    }

}
