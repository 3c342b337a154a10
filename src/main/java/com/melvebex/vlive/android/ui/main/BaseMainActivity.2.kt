package com.melvebex.vlive.android.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.api.model.config.Menu
import com.api.model.config.Screen
import com.api.model.content.Content
import com.api.model.deckingconfig.Screens
import com.api.model.plan.Plan
import com.api.model.plan.createListSubscriptionParams
import com.api.model.subscriber.Subscriber
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.App
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.DeepLinkManage
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.databinding.ActivityMainBinding
import com.melvebex.vlive.android.databinding.IncludeMiniMusicPlayerControllerBinding
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.my_download.DownloadFragment
import com.melvebex.vlive.android.ui.notification.NotificationFragment
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.callSearchFragment
import com.melvebex.vlive.android.util.navigate
import kotlinx.coroutines.launch

open class BaseMainActivity : VLiveActivity<MainContract.Presenter>(), MainContract.View, LoginDialogBottomSheet.LoginDialogListener,
        ChooseProfileDialogFragment.ProfileListListener,
        DialogInterface.OnClickListener,
        ManageProfileDialog.ManageProfileListener, InAppNotificationListener,
        CTInboxListener, InboxMessageButtonListener, CTPushNotificationListener,
        InAppNotificationButtonListener {

    lateinit var activityMainBinding: ActivityMainBinding

    lateinit var includeMiniPlayer: IncludeMiniMusicPlayerControllerBinding

    lateinit var headerView: View

    lateinit var textProfileShortName: AppCompatTextView
    lateinit var textProfileCount: AppCompatTextView
    lateinit var imagePlaceholder: AppCompatImageView

    private var mAppBarLayout: AppBarLayout? = null
    private var cleverTapAPI: CleverTapAPI? = null

    private var deepLinkBackPressNavigation = false
    private var subscriberData: Subscriber? = null

    private var screens:List<Screen>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        headerView = activityMainBinding.navigationView.getHeaderView(0)
        setContentView(activityMainBinding.root)
        subscriberData = presenter().subscriber
        cleverTapAPI = null
        mAppBarLayout = activityMainBinding.appBarLayout
        // On the first callback, an online report just hides the banner; only later ones show
        // "back online". An offline report always shows the banner.
        registerConnectionObserver(fun(availability: Boolean) {
           activityMainBinding.textNoInternet?.apply {

                if (availability.not()) {
                    text = resources.getString(R.string.no_internet_connection)
                    setBackgroundColor(color(R.color.c_p_no_internet_1))
                    visibility = View.VISIBLE
                } else {
                    if (isNetworkCallbackFirstTime && availability) {
                        text = resources.getString(R.string.back_online)
                        visibility = View.VISIBLE
                        setBackgroundColor(color(R.color.c_p_back_online_1))
                    } else {
                        visibility = View.GONE
                    }
                }
                if(visibility== View.VISIBLE){
                    // Any visible banner, offline included, is hidden again after 2000 ms by
                    // hideAction.
                    autoHideHandler.postDelayed(hideAction, 2000)
                }
            }
            // This flips after the first callback whatever its value, so only reconnections after
            // that show the back-online text.
            if (!isNetworkCallbackFirstTime) {
                isNetworkCallbackFirstTime = true
            }
        })

        presenter().attach(this)


        (application as? App)?.initializeMobiAnalytics()

        setDeeplink(intent)

        // Runs after deep-link handling, so the downloads screen is pushed on top of anything the
        // deep link opened.
        if (intent.getStringExtra("screen") == "DOWNLOAD") {
            val text = getString(R.string.my_downloads)
            setTitle(text)
            navigate(supportFragmentManager,R.id.mainContainer, DownloadFragment(),true,true)
        }
        // These calls and the FCM token push run only when cleverTapAPI is non-null; onCreate sets
        // it to null above.
        cleverTapAPI?.enableDeviceNetworkInfoReporting(true)
        cleverTapAPI?.initializeInbox()
        cleverTapAPI?.setInboxMessageButtonListener(this)
        cleverTapAPI?.setInAppNotificationButtonListener(this)
        cleverTapAPI?.setInAppNotificationListener(this)
        cleverTapAPI?.setCTPushNotificationListener(this)

        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                cleverTapAPI?.pushFcmRegistrationId(it.result.toString(), true)
            }
        }
        drawerListener()
    }

    private fun drawerListener() {
        try {
            // Tied to this activity's lifecycle. Only opening the drawer, not closing it,
            // refreshes the subscribe button. Any exception here is ignored.
            isDrawerOpened.observe(this, Observer {
                if (it)
                    buttonSubscribeNowVisibility()
            })
        }catch (e:Exception){

        }
    }
    /**
     * These initializers run at construction, before onCreate, even though they appear later in
     * the class.
     */
    private var isNetworkCallbackFirstTime = false
    /**
     * Created during construction, so it posts to the looper of the constructing thread.
     */
    private val autoHideHandler = Handler()
    var triedCount: Int = 0
    /**
     * No initial value, so observers stay silent until the drawer first opens or closes.
     */
    private var isDrawerOpened = MutableLiveData<Boolean>()
    private val hideAction = Runnable {
        activityMainBinding.textNoInternet.visibility = View.GONE
    }

    private fun refreshHome() {
        lifecycleScope.launch {
            showProgress()
            presenter().apply {
                getSubscribedPlans(
                    params = createListSubscriptionParams(Plan()),
                    isRefresh = true,
                    onSuccess = { hideProgress() },
                    onFailure = { hideProgress() }
                )
            }
        }
    }


    private fun setDeeplink(intent: Intent?) {
        intent?.data?.toString()?.let {
            if (it.contains(presenter().getBaseURL())) {
                if (it.contains("=")) {
                    // The string contains "=", so split yields at least two parts and index 1 is
                    // safe. It is the text between the first and second "=", e.g. "a?id=42" gives
                    // "42".
                    val message = it.split("=")
                    if (message.size > 0)
                        callDetailFragment(supportFragmentManager, Content(message[1]), from = "Deeplink")
                }
            }
        }

        intent?.apply {
            if (getStringExtra("from") == "notification") {
                setFragment(getString(R.string.notification), NotificationFragment.newInstance())
                clearIntentData()
            }
        }

        // The android_deeplink_path extra takes priority, and intent data goes to domain deep
        // linking only without it. A base-URL match above may already have opened a detail screen
        // for the same data.
        if (intent?.getStringExtra("android_deeplink_path") != null) {
            intent.getStringExtra("android_deeplink_path")?.let {
                // Strips the app's URI scheme so DeepLinkManage receives a bare path.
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

    private fun domainDeeplinking(data: Uri?) {
        try {
            // A null uri throws here; the catch swallows it, so no navigation happens and the
            // back-press flag stays unset.
            val path = data?.pathSegments!!
            deepLinkBackPressNavigation = true
            if (path.contains("partners")) {
                forwardToBrowser(intent)
            } else {
                // Drops the leading slash, e.g. "/movie/42" becomes "movie/42".
                DeepLinkManage(data.path?.removePrefix("/").toString(), prefManager, this).init()
            }
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent starts its deep-link handling with a fresh try count.
        triedCount = 0
        setDeeplink(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search && !isFinishing) {

            // While the "home" fragment exists, search is labelled Home; otherwise it takes the
            // current title text.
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


        if (item.itemId == R.id.notification) {
            (setFragment(getString(R.string.notification), NotificationFragment.newInstance()))
            clearIntentData()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun init(
        subscriber: LiveData<Subscriber>,
        list: List<Menu>?,
        screens: List<Screen>?,
        deckingScreens: List<Screens>?,
        isDeckingConfigEnabled: Boolean?
    ) {
    
        setSupportActionBar(activityMainBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The toolbar's own title stays empty; titleTextView holds the screen title, which search
        // also reads.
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
                // Setting the value triggers the observer registered in drawerListener.
                isDrawerOpened.value = true
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                isDrawerOpened.value = false
            }
        }
        activityMainBinding.drawerLayout.addDrawerListener(mDrawerToggle)
        // Aligns the toolbar's drawer indicator with the drawer's current open or closed state.
        mDrawerToggle.syncState()

        updateUi(subscriber, list, screens)

    }


}
