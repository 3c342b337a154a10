package com.melvebex.vlive.android.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.model.config.Menu
import com.api.model.plan.Plan
import com.api.model.plan.createListSubscriptionParams
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.melvebex.core.extensions.isMobile
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isTablet
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.DeepLinkManage
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.player.LinearOffsetItemDecoration
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment
import com.melvebex.vlive.android.ui.setting.TabletSettingFragment
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.util.navigate
import com.melvebex.vlive.android.util.resString
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Main screen host that owns the drawer, top and side menus and the back stack, and receives
 * login, profile, dialog and CleverTap inbox, in-app and push callbacks.
 */
open class BaseMainActivity : VLiveActivity<MainContract.Presenter>(), MainContract.View,
    LoginDialogBottomSheet.LoginDialogListener,
    ChooseProfileDialogFragment.ProfileListListener, DialogInterface.OnClickListener,
    ManageProfileDialog.ManageProfileListener,
    InAppNotificationListener, CTInboxListener, InboxMessageButtonListener,
    CTPushNotificationListener, InAppNotificationButtonListener {

    private var deepLinkBackPressNavigation: Boolean = false
    private var listMenu: List<Menu>? = null
    private var menuAdapter: MenuAdapter? = null
    private var topAdapter: MenuAdapter? = null
    private var isLogin: Boolean = false
    private var planDeepLinkPath: String? = null
    private var isBottomMenu: Boolean = false
    private var optionMenu: android.view.Menu? = null

    var accountAction: AccountAction? = null
    private val autoHideHandler = Handler()
    private lateinit var hideAction: Runnable
    private lateinit var menuClickListener: (menu: com.api.model.config.Menu) -> Unit

    private fun initializeTopMenuRecyclerView(topMenuItem: List<com.api.model.config.Menu>?) {
        with(activityMainBinding) {
            // A null or empty list drops the top adapter and hides the strip.
            if (!topMenuItem.isNullOrEmpty()) {
                topAdapter = MenuAdapter(
                    list = topMenuItem,
                    prefManager = prefManager,
                    isBottomMenu = isBottomMenu,
                    isHorizontal = true
                )
                // menuClickListener is lateinit and must be assigned before this runs, or the
                // access throws.
                topAdapter?.setMenuClickListener(menuClickListener)
                with(recyclerViewTopMenu) {
                    layoutManager =
                        LinearLayoutManager(this@BaseMainActivity, LinearLayoutManager.HORIZONTAL, false)
                    isHorizontalScrollBarEnabled = true
                    adapter = topAdapter
                }
                // The strip is revealed only while the logo is showing; setTitle hides the logo,
                // so a titled screen keeps the strip hidden.
                if (titleImageView.visibility == View.VISIBLE) {
                    recyclerViewTopMenu.show()
                }
                // The search action is hidden while a top menu exists; before the options menu is
                // created optionMenu is null and nothing changes.
                optionMenu?.findItem(R.id.search)?.isVisible = false
            } else {
                topAdapter = null
                recyclerViewTopMenu.hide()
            }
        }
    }

    /**
     * Bottom-menu mode uses one column, otherwise a three-column grid. The adapter is attached
     * only if menuAdapter already exists.
     */
    private fun View.initializeSideMenuRecyclerView() {
        headerView.findViewById<RecyclerView>(R.id.recyclerViewMenu).apply {
            layoutManager =
                if (isBottomMenu)
                    LinearLayoutManager(context)
                else
                    GridLayoutManager(this@BaseMainActivity, 3, GridLayoutManager.VERTICAL, false)
            if (this@BaseMainActivity.isTablet()) {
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

    fun setFragment(
        title: String, fragment: Fragment,
        tag: String? = null
    ) {
        // The whole stack is cleared first, so the new fragment becomes the single root entry and
        // back reaches the one-entry branch of onBackPressed.
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
        navigate(
            supportFragmentManager,
            R.id.mainContainer, fragment, true, true, tag.let {
                // An empty tag is passed on as null.
                if (tag.isNullOrEmpty()) null else tag
            }
        )
        setTitle(title)
    }

    fun openSettings() {
        // The title is looked up in the current language, then under "default", and finally falls
        // back to the string resource.
        val title =
            listMenu?.firstOrNull { it?.id == "SETTINGS" }?.title?.get(prefManager.languageCode)
                ?: listMenu?.firstOrNull { it?.id == "SETTINGS" }?.title?.get("default")
        // Opened with from=setting, only the top entry is popped; otherwise the stack is cleared.
        if (intent.getStringExtra("from") == "setting") {
            supportFragmentManager.popBackStack()
        } else {
            clearBackStack()
        }
        if (this.isMobile()) {

            // The "menu" tag is what makes onBackPressed reopen the drawer when this is the only
            // entry.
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
        // Runs only after both reads of the "from" extra above.
        clearIntentData()

    }

    private fun openLoginDialog() {
        val bottomSheetDialog = LoginDialogBottomSheet.newInstance(this)
        try {
            val transaction = supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss avoids the throw when state is already saved, though the
            // sheet is then not restored.
            transaction.add(bottomSheetDialog, resString(R.string.login_pop_up))
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Every titled screen switches the toolbar to text mode: an uppercase title, with the logo,
     * toolbar root and top menu hidden.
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
        runOnUiThread {
            activityMainBinding.textNoInternet.visibility = View.VISIBLE
            activityMainBinding.textNoInternet.text = message
            activityMainBinding.textNoInternet.setBackgroundColor(color(R.color.c_p_no_internet_1))
            // hideAction is lateinit and must be set before the first toast; the banner is
            // scheduled to hide after 2000 ms.
            autoHideHandler.postDelayed(hideAction, 2000)
        }
    }

    internal fun onSubscribedPlanApiDone() {
        CoroutineScope(Dispatchers.IO).launch {
            presenter().getAvailabilityList(
                null, true,
                this@BaseMainActivity::onDataFetched, this@BaseMainActivity::onError
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Subscribed plans are force-refreshed only for a logged-in user whose pending action is
        // the Chromecast play and whose result is RESULT_OK for 1004 or 1009; every other case
        // goes to performActionFromNotification.
        if (presenter().isLoginUser()) {

            if (accountAction == AccountAction.ACTION_PLAY_CHROME_CAST) {
                if (resultCode == android.app.Activity.RESULT_OK && (requestCode == 1004 || requestCode == 1009)) {
                    lifecycleScope.launch {
                        presenter().getSubscribedPlans(
                            params = createListSubscriptionParams(Plan()),
                            forceRefresh = true,
                            onSuccess = this@BaseMainActivity::onDataFetched,
                            onError = this@BaseMainActivity::onError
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

    private fun performActionFromNotification(requestCode: Int, resultCode: Int) {
        // Without a login any pending action is dropped, so the tickets click below cannot fire.
        if (!isLogin) {
            accountAction = AccountAction.NONE
        }
        if (accountAction == AccountAction.ACTION_VIEW_TICKET && (requestCode == 1004 || requestCode == 1005)) {
            headerView.findViewById<AppCompatImageButton>(R.id.buttonTickets)
                .performClick()
        }
        // The saved plan deep link is replayed only for request 1004.
        if (requestCode == 1004 && planDeepLinkPath.isNotNull()) {
            planDeepLinkPath?.let {
                DeepLinkManage(
                    it,
                    prefManager,
                    this
                ).init()
            }
        }
        // Home is refreshed only for 1007 with RESULT_OK.
        if (requestCode == 1007 && resultCode == android.app.Activity.RESULT_OK) {
            refreshHome()
        }
    }

    /**
     * Back order: a "menu"-tagged screen pops first, and as the only entry it also reopens the
     * drawer unless reached by deep link. A single plain entry pops and resets the menu highlight
     * and title, deeper stacks just pop, and an empty stack falls to the default behaviour.
     */
    override fun onBackPressed() {
        try {
            if (supportFragmentManager.findFragmentByTag("menu").isNotNull()) {
                if (supportFragmentManager.backStackEntryCount == 1 && !deepLinkBackPressNavigation) {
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
     * All items are unchecked, then the first is marked again only when its id is "HOME".
     */
    open fun notifyMenuAdapter() {
        menuAdapter?.apply {
            uncheck()
            if (list?.get(0)?.id == "HOME") {
                list?.get(0)?.flag = true
            }
            notifyDataSetChanged()
        }
    }
}
