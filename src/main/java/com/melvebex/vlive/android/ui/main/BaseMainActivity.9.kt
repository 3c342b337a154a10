package com.melvebex.vlive.android.ui.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.api.model.config.Menu
import com.api.model.content.Content
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.inapp.CTInAppNotification
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.google.android.material.appbar.AppBarLayout
import com.melvebex.core.extensions.applyDrawableTint
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.DeepLinkManage
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.ui.WarningBottomSheet
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.databinding.ActivityMainBinding
import com.melvebex.vlive.android.databinding.IncludeMiniMusicPlayerControllerBinding
import com.melvebex.vlive.android.interfaces.SwitchProfile
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.notification.NotificationFragment
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.util.buildMediaQueueItem
import com.melvebex.vlive.android.util.startCast
import com.melvebex.vlive.android.util.startStockActivityForPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseMainActivity() : VLiveActivity<MainContract.Presenter>(), MainContract.View, LoginDialogBottomSheet.LoginDialogListener,
    ChooseProfileDialogFragment.ProfileListListener, DialogInterface.OnClickListener, ManageProfileDialog.ManageProfileListener,
    InAppNotificationListener, CTInboxListener, InboxMessageButtonListener, CTPushNotificationListener, InAppNotificationButtonListener {

    var switchProfile: SwitchProfile? = null

    private var isNetworkCallbackFirstTime = false

    internal val menuClickListener: (Menu) -> Unit

    var isBottomMenu: Boolean = false

    var mAppBarLayout: AppBarLayout? = null

    lateinit var includeMiniPlayer: IncludeMiniMusicPlayerControllerBinding

    open fun changeToolBarColor(scrollY: Int = 0, transparentToolbar: Boolean = false) {}

    /**
     * Casts a deep-linked title. A null id is ignored, and when hasTrailer is true nothing
     * happens. Otherwise a logged-in user on the first attempt (triedCount 0) gets a content
     * fetch; anyone else is sent to login.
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
                        // Casting is started from a coroutine on the main dispatcher.
                        CoroutineScope(Dispatchers.Main).launch { playCastMedia(content) }
                    }
                }, { })
            } else {
                // Only the id is known here, so this placeholder Content carries objectid alone
                // until login completes.
                chromeCastContent = Content(objectid = contentId)
                openLoginDialog()
            }
        }
    }

    fun navigateToPlanFragment(unAvailableList: List<String>? = null) {
        // Duplicate ids are dropped while keeping first-seen order, e.g. ["a","b","a"] becomes
        // ["a","b"].
        startStockActivityForPlan(unAvailableList?.toSet()?.toList() as? ArrayList<String>, "HomeFragment", 1009,
            source = "Deeplink")
    }

    fun showKidsWarningDialog(message: String? = null) {
        WarningBottomSheet.newInstance(message ?: getString(R.string.kids_payment_restriction),
            cancelTextId = R.string.cancel,
            positiveButtonLabel = true,
            listener = this,
            isCancelable = false,
            canShowWarningPopUp = true,
            canShowBusinessModelPopUp = true).show(supportFragmentManager, null)
    }

    private fun playCastMedia(content: Content) {
        // A Widevine token is fetched first, because the cast queue item is built with that token
        // and the session JWT.
        presenter().fetchDrmToken(content.objectid, content.contentStream?.packageid, "widevine", content.contentStream?.availabilityId, { token: String ->
            val activityCastContext = initRmClient() ?: return@fetchDrmToken
            startCast(this, buildMediaQueueItem(content, this, token, prefManager.sessionJWT, subscriberData?.subscriberId),
                0L, true, activityCastContext)
        }, { onError(it) })
    }

    override fun onDismissed(extras: MutableMap<String, Any>?, actionExtras: Map<String, Any>?) {
        Log.d("MainActivity", "onDismissed")
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean {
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

    override fun onNotificationClickedPayloadReceived(payload: HashMap<String, Any>?) {
        Log.d("MainActivity", "onNotificationClickedPayloadReceived")


        payload?.let {

            // A "wzrk_dl" entry means the push carried a deep link. Without it, the notification
            // list opens instead.
            if (it.containsKey("wzrk_dl")) {

                var url = payload.get("wzrk_dl")?.toString()
                url?.let {
                    // The app scheme is stripped only when it is a prefix. Text that contains the
                    // scheme elsewhere passes on unchanged.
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

    override fun onInAppButtonClick(it: HashMap<String, String>?) {
        Log.d("MainActivity", "onInAppButtonClick")
        it?.let {
            if (it.containsKey("deeplink")) {
                // The button value is trimmed, so surrounding whitespace cannot break the prefix
                // match below.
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

    companion object

    override fun onResume() {
        // The flag is cleared before super.onResume(), so any callback reached from there sees
        // false.
        isNetworkCallbackFirstTime = false
        super.onResume()
    }

    override fun beforeShow(extras: MutableMap<String, Any>?): Boolean {
        // Returning true lets every in-app notification be shown.
        return true
    }

    private fun showBackIcon() {
        activityMainBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)?.applyDrawableTint(this, R.color.c_p_icon_active_1)
        activityMainBinding.toolbar.setNavigationOnClickListener {

            if (this is Activity) {

                (this as Activity).onBackPressed()

            }
        }
    }

    /**
     * Opens the incoming intent's data URI in another app. The activity finishes only if
     * startActivity did not throw, and any exception is silently ignored.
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

    lateinit var cardViewImageAdd : CardView
    lateinit var imagePlaceholder: AppCompatImageView
    lateinit var imageButtonClosePoster : AppCompatImageButton
    lateinit var imageAd : AppCompatImageView
    private var subscriberData: Subscriber? = null
    lateinit var isDrawerOpened: MutableLiveData<Boolean>
    private lateinit var accountAction: AccountAction
    /**
     * Only a value of 0 allows the content fetch in playDeepLinkChromeCast.
     */
    private var triedCount = 0
    /**
     * Holds the title to cast. It is set either to fetched content or to an id-only placeholder
     * before login.
     */
    private var chromeCastContent: Content? = null

    var planDeepLinkPath: String? = null


    lateinit var activityMainBinding: ActivityMainBinding
    lateinit var headerView: View
    lateinit var textProfileCount : AppCompatTextView
    lateinit var textUserName : AppCompatTextView
    lateinit var textProfileShortName : AppCompatTextView
    lateinit var textUserEmail : AppCompatTextView
    lateinit var textRole : AppCompatTextView

}
