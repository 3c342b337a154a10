package com.melvebex.vlive.android.ui.main

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.api.model.config.Menu
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.melvebex.core.extensions.appVersionName
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.interfaces.SwitchProfile
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.util.clearCacheFiles
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.makeAdminView
import com.melvebex.vlive.android.util.makeKidsView
import com.melvebex.vlive.android.util.show
import com.melvebex.vlive.android.util.WorkManagerRequestHelper
import io.branch.referral.Branch

open class BaseMainActivity : VLiveActivity<MainContract.Presenter>(), MainContract.View,
    LoginDialogBottomSheet.LoginDialogListener, ChooseProfileDialogFragment.ProfileListListener, DialogInterface.OnClickListener, ManageProfileDialog.ManageProfileListener, InAppNotificationListener, CTInboxListener, InboxMessageButtonListener, CTPushNotificationListener, InAppNotificationButtonListener {
    private var subscriberData: Subscriber? = null
    private var isLogin: Boolean = false
    private var checkMenuPosition: Int? = null
    private var switchProfile: SwitchProfile? = null
    private var isBottomMenu = false

    private val clickListener: SafeClickListener
    lateinit var homeFragment: HomeFragment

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
        // Cancels session refresh work so it does not keep running after logout.
        WorkManagerRequestHelper.cancelSessionRefreshWorkManager(this)
    }

    private lateinit var listMenu: List<Menu>
    /**
     * Rebuilds the drawer header and menu each time the subscriber LiveData emits.
     */
    private fun observeProfileChange(menuView: View, user: LiveData<Subscriber?>, list: List<Menu?>?) {
        user.observe(this, Observer {
            // A null subscriber has both ids null, which compare equal, so the admin view is
            // applied before the kids-mode check.
            if (it?.profileId == it?.subscriberId) {
                textRole.makeAdminView()
            } else if (presenter().isKidsMode()) {
                textRole.makeKidsView()
            } else {
                textRole.hide()
            }
            if (it.isNotNull() && it != null && it.isLoggedIn) {
                loginUserView(menuView, it)
            } else {
                guestUserView(menuView)
            }
            // With no pending menu position, the HOME entry is flagged as selected. A pending
            // position is used for this one emission only and then reset, so the next emission
            // falls back to HOME.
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

            if (!prefManager.getAppConfig()?.promotions?.image.isNullOrEmpty()) {
                GlideApp.with(this).load(prefManager.getAppConfig()?.promotions?.image).into(imageAd)
                cardViewImageAdd.show()
            } else {
                cardViewImageAdd.hide()
            }

            // PLAN is removed from the caller's list in place. This happens only if the list is
            // actually mutable; otherwise it is left unchanged.
            if (it?.kidsMode == getString(R.string.yes)) {
                (list as? MutableList<Menu?>)?.let { menus ->
                    menus.remove(menus.find { menu -> menu?.id == "PLAN" })
                }
            } else {
                // The list is rebuilt from listMenu, which puts back any PLAN entry removed while
                // in kids mode. Before listMenu is set, the list is left as is.
                if (::listMenu.isInitialized) {
                    (list as? MutableList<Menu?>)?.clear()
                    (list as? MutableList<Menu?>)?.addAll(listMenu)
                }
            }

            // This runs after the list changes above, so the drawer shows the PLAN removal or
            // restore.
            initializeMenu(menuView, list)
            val textVersionCode: AppCompatTextView = headerView.findViewById(R.id.textVersionCode)
            textVersionCode.text = getString(R.string.version_code, appVersionName)
            // Refresh the profile count if the user is logged in
            if (isLogin) {
                presenter().updateProfileCount()
            }
            presenter().getNotificationList()
        })
    }

    private fun guestUserView(menuView: View) {
        val layoutProfile: ConstraintLayout = headerView.findViewById(R.id.layoutProfile)
        val buttonSubscribeNow: AppCompatButton = headerView.findViewById(R.id.buttonSubscribeNow)
        val buttonLogout: AppCompatButton = headerView.findViewById(R.id.buttonLogout)
        val buttonLogin: AppCompatButton = headerView.findViewById(R.id.buttonLogin)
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
        // Hiding logout clears the logged-in marker that loginUserView checks.
        if (buttonLogout.isVisible) {
            buttonLogout.hide()
        }
        if (::homeFragment.isInitialized) {
            homeFragment.onLoad()
        }
    }

    fun buttonSubscribeNowVisibility() {
        val buttonSubscribeNow: AppCompatButton = headerView.findViewById(R.id.buttonSubscribeNow)
        // Any exception leaves the button's visibility as it was.
        try {
            if (presenter().isLoginUser()) {
                // An existing subscribed plan hides the button. Otherwise it is shown only for the
                // MASTER profile when subscribeNowEnable is on.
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
                // For guests the button is shown without checking subscribeNowEnable.
                buttonSubscribeNow.show()
                buttonSubscribeNow.setOnClickListener(clickListener)
            }
        } catch (e: Exception) {
        }
    }

    private fun loginUserView(menuView: View, it: Subscriber?) {
        val layoutProfile: ConstraintLayout = headerView.findViewById(R.id.layoutProfile)
        val buttonLogout: AppCompatButton = headerView.findViewById(R.id.buttonLogout)
        val buttonLogin: AppCompatButton = headerView.findViewById(R.id.buttonLogin)
        val layoutNotification: ConstraintLayout = headerView.findViewById(R.id.layoutNotification)
        val buttonTickets: AppCompatButton = headerView.findViewById(R.id.buttonTickets)
        val buttonSubscribeNow: AppCompatButton = headerView.findViewById(R.id.buttonSubscribeNow)
        isLogin = true
        textUserName.text = it?.profileName
        textUserEmail.text = it?.email ?: it?.mobileNo
        if (it?.email == null) {
            // When the mobile number is shown in place of an email, left-to-right direction keeps
            // its digits in order in right-to-left layouts.
            textUserEmail.textDirection = View.TEXT_DIRECTION_LTR
        }
        GlideApp.with(this).load(it?.picture).profile().into(imagePlaceholder)
        buttonLogin.hide()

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

        if (presenter().hasMultiProfilesEnable()) {
            layoutProfile.show()
        } else {
            layoutProfile.hide()
        }
        textUserName.show()
        textUserEmail.show()

        // Profile type comes from subscriberData, not the subscriber passed in.
        if (profileType(subscriberData?.subscriberId, subscriberData?.profileId, subscriberData?.kidsMode) == "KID") {
            layoutNotification.hide()
        } else {
            layoutNotification.show()
        }

        // A visible logout button means a user was already logged in, so this is treated as a
        // profile switch. Otherwise it is a fresh login: home reloads and the logout button is
        // shown, which marks the logged-in state for the next emission.
        if (buttonLogout.isVisible || isBottomMenu) {
            switchProfile?.onProfileChange()
        } else {
            if (::homeFragment.isInitialized) {
                homeFragment.onLoad()
            }
            buttonLogout.show()
        }

        // Tickets are hidden in kids mode and in the bottom-menu layout.
        if (!presenter().isKidsMode() && !isBottomMenu) {
            buttonTickets.show()
        } else {
            buttonTickets.hide()
        }

        buttonLogout.setOnClickListener(clickListener)
    }

}
