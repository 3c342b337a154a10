package com.melvebex.vlive.android.ui.main

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.api.model.config.Menu
import com.api.model.content.Content
import com.api.model.content.createAdditionalParamForDetailApi
import com.api.model.notification.Notification
import com.api.model.plan.Plan
import com.api.model.plan.createListPlanParams
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.notification.NotificationFragment
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.navigate
import com.melvebex.vlive.android.util.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseMainActivity :
    VLiveActivity<MainContract.Presenter>(),
    MainContract.View,
    LoginDialogBottomSheet.LoginDialogListener,
    ChooseProfileDialogFragment.ProfileListListener,
    DialogInterface.OnClickListener,
    ManageProfileDialog.ManageProfileListener,
    InAppNotificationListener,
    CTInboxListener,
    InboxMessageButtonListener,
    CTPushNotificationListener,
    InAppNotificationButtonListener {
    private var optionMenu: android.view.Menu? = null
    private var subscriberData: Subscriber? = null
    private var isFromDeepLink = false
    private var planDeepLinkPath: String? = null
    private val menuClickListener: (Menu) -> Unit

    override fun updateNotificationList(list: LiveData<List<Notification>>) {
        val imageNotificationIndicator =
                    getHeaderView().findViewById<AppCompatTextView>(R.id.imageNotificationIndicator)
        val textNotificationCount =
            getHeaderView().findViewById<AppCompatTextView>(R.id.textNotificationCount)
        // The observer is tied to this activity's lifecycle, so it runs on every list change and
        // stops once the activity is destroyed. For a KID profile the notification item is hidden
        // before the list is examined.
        list.observe(this, Observer { mList ->
            if (subscriberData?.subscriberId.profileType(
                    subscriberData?.profileId,
                    subscriberData?.kidsMode
                ) == "KID")
                optionMenu?.findItem(R.id.notification)?.isVisible = false
            if (mList != null && mList.isNotEmpty()) {
                // Only unread entries drive the badge. For example, 5 notifications with 2 unread
                // show "2" on the indicator and badge, while textNotificationCount shows "5".
                val unReadList = mList.filter { !it.isRead }
                if (unReadList.size > 0) {
                    val notificationCount = unReadList.size.toString()
                    imageNotificationIndicator.text =
                        if (notificationCount.isNotNull()) notificationCount else ""
                    imageNotificationIndicator.show()
                    optionMenu?.findItem(R.id.notification)?.isVisible = true

                    // The click listener is attached again on each change that has unread entries.
                    // Tapping it replaces the main content with NotificationFragment.
                    optionMenu?.findItem(R.id.notification)?.actionView?.let {
                            it.setOnClickListener {
                                setFragment(getString(R.string.notification), NotificationFragment.newInstance())
                            }
                            val badgeTextView = it.findViewById<TextView>(R.id.textBadge)
                            badgeTextView?.let { badgeTextView ->
                                badgeTextView.text = notificationCount
                                // Badge text is set for every profile, but the badge is shown only
                                // for non-KID profiles.
                                if (subscriberData?.subscriberId.profileType(
                                        subscriberData?.profileId,
                                        subscriberData?.kidsMode
                                    ) != "KID"
                                )
                                    badgeTextView.show()
                            }
                    }

                } else {
                    // With no unread entries, the indicator, menu item and badge are all hidden,
                    // but the total count below still updates.
                    imageNotificationIndicator.hide()
                    optionMenu?.findItem(R.id.notification)?.isVisible = false
                    optionMenu?.findItem(R.id.notification)?.actionView?.findViewById<TextView>(R.id.textBadge)?.hide()
                }

                if (textNotificationCount.isNotNull())
                    textNotificationCount.text = "${mList.size}"
            } else {
                // A null or empty list resets the count to "0".
                if (textNotificationCount.isNotNull())
                    textNotificationCount.text = "0"
                imageNotificationIndicator.hide()
                optionMenu?.findItem(R.id.notification)?.isVisible = false
            }
        })
    }

    fun menuDeepLink(menu: Menu?) {
        // This proceeds when the menu needs no login, or needs login and the user is logged in. A
        // null menu or a null isRequiredLogin takes the login branch.
        if ((menu?.isRequiredLogin == true && presenter().isLoginUser()) || menu?.isRequiredLogin == false) {
            menuClickListener(menu)
            // The menu id is checked 200 ms after the click listener has run.
            Handler().postDelayed({
                menu.id?.let { checkMenu(it) }
            }, 200)
            clearIntentData()
        } else {
            // Records that this login request came from a deep link.
            isFromDeepLink = true
            openLoginDialog()
        }
    }
    fun openPlanFromDeepLink(planId: String?, couponId: String? = null, billId: String? = null, openPlanList: Boolean = false) {
        // Plan deep links are ignored entirely in kids mode.
        if(presenter().isKidsMode()) {
            return
        }

        // The plan menu matches either id "PLANS" or "PLAN". It is null when config or menu is
        // missing, and then no menu gets checked.
        val planMenu = getPrefManager().appConfig?.let { it.menu?.find { it.id == "PLANS" || it.id == "PLAN" } }
        // A logged-in user without openPlanList has the plan fetched first. Every other case opens
        // PlansFragment directly.
        if ((!openPlanList) && presenter().isLoginUser()) {
            if (!openPlanList) {
                if (presenter().isLoginUser()) {
                    // A null planId does nothing here, and intent data is left uncleared.
                    planId?.let { getPlanList(it, couponId) }
                } else {
                    navigate(
                        supportFragmentManager,
                        R.id.mainContainer,
                        PlansFragment.newInstance(
                            planId = planId,
                            couponId = couponId,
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
                // For example, planId "p1" with couponId "c9" gives "menu/plan/p1/coupon/c9".
                planDeepLinkPath = if(couponId.isNull()) "menu/plan/$planId" else "menu/plan/$planId/coupon/$couponId"
                openLoginDialog()
            }
        } else {
            navigate(
                supportFragmentManager,
                R.id.mainContainer,
                PlansFragment.newInstance(
                    planId = planId,
                    couponId = couponId,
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
    private fun getPlanList(planId: String, couponId: String?) {
        showProgress()
        lifecycleScope.launch {
            // Only the single requested id is asked for. PlansFragment opens only on success,
            // while intent data is cleared on success and on error.
            presenter().getAllPlans(
                planParam = Plan().createListPlanParams(),
                planIds = arrayListOf<String>().apply { add(planId) },
                success = {
                    navigate(
                        supportFragmentManager,
                        R.id.mainContainer,
                        PlansFragment.newInstance(
                            planId = planId,
                            couponId = couponId,
                            source = "Deeplink"
                        ),
                        true, true
                    )
                    setTitle(getString(R.string.plans))
                    clearIntentData()
                },
                error = {
                    clearIntentData()
                }
            )
        }
    }
    private fun getContentDetails(contentId: String, success: (Content) -> Unit, error: (ApiError) -> Unit) {
        // Launched on Dispatchers.IO in a scope that is not tied to the activity lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            presenter().getContentDetails(
                contentId = contentId,
                params=  createAdditionalParamForDetailApi(),
                success = success,
                error = error
            )
        }
    }
}
