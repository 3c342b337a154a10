package com.melvebex.vlive.android.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.api.model.LoginType
import com.api.model.config.Menu
import com.api.model.content.Content
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.isOnline
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.DeepLinkManage
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.interfaces.SwitchProfile
import com.melvebex.vlive.android.ui.login.LoginActivity
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.my_download.DownloadFragment
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import kotlinx.coroutines.launch

open class BaseMainActivity : VLiveActivity<MainContract.Presenter>(), MainContract.View,
    LoginDialogBottomSheet.LoginDialogListener, ChooseProfileDialogFragment.ProfileListListener, DialogInterface.OnClickListener, ManageProfileDialog.ManageProfileListener, InAppNotificationListener,
    CTInboxListener, InboxMessageButtonListener, CTPushNotificationListener, InAppNotificationButtonListener {
    private var switchProfile: SwitchProfile? = null
    var profileCount = 0
    var triedCount = 0
    var accountAction = AccountAction.NONE
    private var subscriberData: Subscriber? = null
    private var isFromDeepLink = false
    private var optionMenu: android.view.Menu? = null
    private lateinit var menuAdapter: MenuAdapter

    private var topAdapter: MenuAdapter? = null
    private lateinit var listMenu: List<Menu?>
    private val menuClickListener: (menu: Menu?) -> Unit = { menu ->

    }
    private var planDeepLinkPath: String? = null
    //Login Listener Starts
    override fun onLoginActionDone(profileList: List<Profile?>?, loginType: LoginType) {
        // Any exception here is swallowed, so the login action ends with no dialog or navigation.
        try {

            // A null or empty list leaves profileCount at its previous value.
            profileList?.let {
                if(it.isNotEmpty()) {
                    profileCount = it.size
                }
            }

            when (loginType) {

                LoginType.FACEBOOK, LoginType.GOOGLE -> {
                    // Exactly one profile is applied directly with its own PIN. A null, empty or
                    // longer list goes to the chooser instead.
                    if (profileList != null && profileList!!.size == 1) {
                        profileList.first()?.let {
                            presenter().updateProfile(
                                it,
                                it.profilePin
                            )
                        }
                    } else {

                        ChooseProfileDialogFragment.newInstance(
                            profileList,
                            this,
                            false,
                            true,
                            false,
                            profileCount >= (prefManager.appConfig?.defaultProfileCount ?: 4)
                        ).apply {
                            // Not cancelable, so the user has to pick a profile before continuing.
                            isCancelable = false
                        }.show(supportFragmentManager, "ChooseProfileBottomSheet")

                    }
                }
                LoginType.EMAIL_PASSWORD, LoginType.MOBILE_PASSWORD, LoginType.MOBILE_OTP -> {
                    // Password and OTP logins move to LoginActivity, and request code 1004
                    // identifies its result.
                    startActivityForResult(Intent(this, LoginActivity::class.java), 1004)
                }
                else -> {}
            }
        }catch (e : Exception){

        }
    }

    /**
     * Clears any pending action so it does not run after a later login.
     */
    override fun onLoginActionCancelled() {
        accountAction = AccountAction.NONE
    }
    //Login Listener Ends

    private fun uncheckPreviousSelectedMenu() {
        // The isInitialized check prevents UninitializedPropertyAccessException before the drawer
        // menu is built.
        if (this::menuAdapter.isInitialized) {
            menuAdapter.uncheck()
            menuAdapter.notifyDataSetChanged()
        }
    }

    private fun checkMenu(menuId: String) {
        if (this::menuAdapter.isInitialized) {
            menuAdapter.check(menuId)
            menuAdapter.notifyDataSetChanged()
        }
    }

    override fun onProfileSelected() {
        activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        if (switchProfile != null) {
            switchProfile!!.onProfileChange()
        }
        // Resets the retry counter before the deep link in the intent is handled again for the
        // newly selected profile.
        if (isFromDeepLink) {
            triedCount = 0
            setDeeplink(intent)
        }
        // A stored plan deep link is re-run after each profile selection while planDeepLinkPath is
        // non-null.
        planDeepLinkPath?.let {
            DeepLinkManage(it, prefManager, this).init()
        }
    }

    override fun onManageProfile() {
        val subscriber = presenter().getSubscriber()
        // The direct add-profile path needs all four: a profile PIN other than "NO", a date of
        // birth, kids mode "NO", and the active profile being the subscriber's own (profileId
        // equals subscriberId).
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
     * Empties extras, data, flags and action so the same intent is not handled again.
     */
    fun clearIntentData() {
        intent?.replaceExtras(Bundle.EMPTY)
        intent?.data = null
        intent?.flags = 0
        intent?.action = ""
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Search is hidden only while a DownloadFragment attaches, and only when there is no top
        // menu adapter.
        if (topAdapter?.isNull() == true) {
            if (optionMenu != null) {
                val searchItem = optionMenu!!.findItem(R.id.search)
                searchItem?.isVisible = fragment !is DownloadFragment
            }
        }
    }

    fun clearBackStack() {
        try {
            lifecycleScope.launch {
                activityMainBinding.toolbar.navigationIcon = null
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry. The count check
                // skips an empty stack.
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
        // Home is taken to be the first entry, so listMenu must be initialized and non-empty.
        menuClickListener(listMenu[0])
        listMenu[0]?.id?.let {
            checkMenu(it)
        }
    }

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
        // Dismissed for every button. Logout happens only for the positive button while online.
        dialog?.dismiss()
    }

    override fun onManageProfileSuccess() {
        presenter().getProfileListApi()
    }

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

    override fun onContentScreamReceive(
        content: Content,
        stream: com.api.model.Stream,
        availabilityId: String,
        availabilityCheckMode: AvailabilityCheckMode
    ) {
        content.contentStream = stream
        // The stream and its availabilityId are attached to the content before playback.
        content.contentStream?.availabilityId = availabilityId
        when (accountAction) {
            AccountAction.ACTION_PLAY_CHROME_CAST -> {
                // Reset before the async work, so a later stream response cannot cast again. It is
                // also reset when no cast session exists.
                accountAction = AccountAction.NONE
                if (isCastSessionAvailable()) {
                    lifecycleScope.launch {
                        // Concurrency authorization runs only when config, featureEnabled and
                        // isConcurrencyEnabled == true are all present. Any missing piece casts
                        // directly.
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

}
