package com.melvebex.vlive.android.ui.main

import android.content.DialogInterface
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import com.api.profileType
import com.api.model.config.Menu
import com.api.model.config.Screen
import com.api.model.plan.Plan
import com.api.model.plan.createListSubscriptionParams
import com.api.model.subscriber.Subscriber
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.melvebex.analytics.AnalyticsApp
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.util.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseMainActivity : VLiveActivity<MainContract.Presenter>(), MainContract.View,
    LoginDialogBottomSheet.LoginDialogListener, ChooseProfileDialogFragment.ProfileListListener,
    DialogInterface.OnClickListener, ManageProfileDialog.ManageProfileListener,
    InAppNotificationListener, CTInboxListener,
    InboxMessageButtonListener, CTPushNotificationListener, InAppNotificationButtonListener {

    lateinit var cardViewImageAdd: CardView
    lateinit var textUserName: AppCompatTextView
    lateinit var textRole: AppCompatTextView
    lateinit var textUserEmail: AppCompatTextView
    lateinit var imageAd: AppCompatImageView
    lateinit var imageButtonClosePoster: AppCompatImageButton
    private lateinit var accountAction: AccountAction
    private var isBottomMenu: Boolean = false
    private var listMenu: List<Menu>? = null
    private var screens: List<Screen>? = null
    private var subscriberData: Subscriber? = null
    private lateinit var homeFragment: HomeFragment

    lateinit var textProfileCount: AppCompatTextView

    // Shared by all clickable views of the navigation header.
    private val clickListener: SafeClickListener = SafeClickListener { view -> onHeaderItemClick(view) }

    open fun updateUi(
        subscriber: LiveData<Subscriber>,
        list: List<Menu>?,
        screens: List<Screen>?,
        isBottomMenu: Boolean = false
    ) {
        this.isBottomMenu = isBottomMenu
        // A null list keeps the previous listMenu. A non-null list is stored as a copy, so later
        // changes to the caller's list don't reach it.
        if (isNotNull(list))
            list?.let { this.listMenu = it.toMutableList() }
        accountAction = AccountAction.NONE
        // The header fields and click listeners are bound only when header 0 exists. Without a
        // header, none of these lateinit fields are assigned.
        activityMainBinding.navigationView.getHeaderView(0)?.let {
            imagePlaceholder = it.findViewById(R.id.imagePlaceholder)
            textProfileShortName = it.findViewById(R.id.textProfileShortName)
            textProfileCount = it.findViewById(R.id.textProfileCount)
            textUserName = it.findViewById(R.id.textUserName)
            textRole = it.findViewById(R.id.textRole)
            textUserEmail = it.findViewById(R.id.textUserEmail)
            cardViewImageAdd = it.findViewById(R.id.cardViewImageAdd)
            imageAd = it.findViewById(R.id.imageAd)
            imageButtonClosePoster = it.findViewById(R.id.imageButtonClosePoster)

            it.findViewById<AppCompatImageButton>(R.id.imageButtonSetting)?.setOnClickListener(clickListener)
            it.findViewById<AppCompatImageButton>(R.id.imageButtonClose)?.setOnClickListener(clickListener)
            imageButtonClosePoster.setOnClickListener(clickListener)
            it.findViewById<AppCompatButton>(R.id.buttonHelp)?.setOnClickListener(clickListener)
            it.findViewById<AppCompatButton>(R.id.buttonTickets)?.setOnClickListener(clickListener)
            it.findViewById<AppCompatButton>(R.id.buttonAbout)?.setOnClickListener(clickListener)
            it.findViewById<ConstraintLayout>(R.id.layoutProfile)?.setOnClickListener(clickListener)
            it.findViewById<ConstraintLayout>(R.id.layoutNotification)?.setOnClickListener(clickListener)
            imageAd.setOnClickListener(clickListener)
            // A bottom menu replaces the drawer, so the drawer is locked closed and can't be
            // swiped open.
            if (isBottomMenu)
                activityMainBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            it.observeProfileChange(subscriber, list)
        }
        homeFragment = HomeFragment().apply {
            this.arguments = bundleOf(
                "pageId" to when {
                    // A KID profile with decking unset or off gets "HOME-KIDS". With decking on, a
                    // KID profile gets "Home - Kids - Mobile" and any other profile gets "HOME".
                    subscriberData?.subscriberId.profileType(subscriberData?.profileId,subscriberData?.kidsMode)
                            == "KID"
                            && (isNull(prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled) ||
                            prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == false) ->
                        "HOME-KIDS"
                    prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true ->
                        if (subscriberData?.subscriberId.profileType(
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
        // These intent extras open settings instead of home, so the home fragment is built but not
        // shown.
        if (intent.getBooleanExtra("has_manage_profile", false) || intent.getStringExtra("from") == "setting")
            openSettings()
        else if (::homeFragment.isInitialized)
            navigate(supportFragmentManager,R.id.mainContainer,homeFragment,true,false,"home")
        updateAvailability()
    }

    internal fun updateAvailability() {
       if(presenter().isLoginUser()) {
           // Runs only for a logged-in user, off the main thread. The availability list is
           // requested only when none is cached yet.
           CoroutineScope(Dispatchers.IO).launch {
               presenter().getSubscribedPlans(planSubsParams = Plan().createListSubscriptionParams())
               if (userAvailability.availability.isNullOrEmpty())
                   presenter().getAvailabilityList(null)
           }
       }
    }

    override fun onReceiveSubscribedContent(subscribedPlan: List<Plan>, page: Int) {
        // prefManager is passed along with the plans so userAvailability can use it with the
        // subscribed plans.
        userAvailability.setSubscribedPlan(subscribedPlan,prefManager)
    }

    override fun onUpdateProfileSuccess(subscriber: Subscriber) {
        // The analytics switch is recorded before onProfileSelected runs for the new profile.
        AnalyticsProvider.getInstance()?.tracker?.switchProfile()
        onProfileSelected()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Analytics starts only for request 21 and only if location permission is now available.
        // It is skipped when the application is not a BaseApp.
        if(requestCode == 21 && AnalyticsApp.isLocationPermissionAvailable(this)){
            (application as? BaseApp)?.initializeMobiAnalytics()
        }
    }

    override fun updateProfileCount(count: LiveData<Int>) {
        activityMainBinding.navigationView?.getHeaderView(0)
        // Observed for this activity's lifecycle. A null count clears the text.
        count.observe(this, {
            textProfileCount?.text = it?.toString() ?: ""
        })
    }

    override fun showProgress(isDeviceApi: Boolean) {
        // No dialog is shown while the activity is finishing. Hiding still dismisses
        // unconditionally.
        if (!isFinishing)
            showProgress(loadDialog)
    }

    override fun hideProgress(isDeviceApi: Boolean) {
        dismissProgress(loadDialog)
    }

    /**
     * Errors with a null reason are ignored. 6066 logs out at once, 6071 asks first through a
     * dialog that reports back to this activity, and 9902 shows the device-limit message. Any
     * other code toasts the reason. Any exception raised while reporting is swallowed.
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
}
