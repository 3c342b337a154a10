/*
 * Shows the user's notifications in a RecyclerView grouped under date headers, and sends a tapped
 * notification to a deep link, content detail, ticket or plan screen based on its action. The
 * presenter is attached in onActivityCreated. The view's init() then loads the subscriber, builds
 * the adapter with click and swipe-delete handlers, marks notifications read and asks for the
 * list. updateNotificationList observes the LiveData it is given: it stores each emission in list,
 * switches between the list and an empty view, and sets up the RecyclerView on the first emission
 * only. The section callback reads that same list field to decide where headers go.
 */
package com.melvebex.vlive.android.ui.notification

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.db.PrefManager
import com.api.model.content.Content
import com.api.model.content.DeepLinkAction
import com.api.model.notification.Notification
import com.api.model.notification.NotificationAction
import com.api.model.notification.NotificationData
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.google.gson.Gson
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.DeepLinkManage
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.ui.WarningBottomSheet
import com.melvebex.vlive.android.databinding.FragmentNotificationBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.notification.adapter.NotificationAdapter
import com.melvebex.vlive.android.ui.notification.mvp.NotificationContract
import com.melvebex.vlive.android.util.RecyclerSectionItemDecoration
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.callViewTicketFragment
import com.melvebex.vlive.android.util.getTodayYestDate
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import javax.inject.Inject

/**
 * Also acts as the click listener of the kids warning sheet, so any button on that sheet closes
 * this screen.
 */
class NotificationFragment : VLiveFragment<NotificationContract.Presenter>(), NotificationContract.View, DialogInterface.OnClickListener {
    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    private lateinit var fragmentNotificationBinding: FragmentNotificationBinding
    private lateinit var notificationAdapter: NotificationAdapter
    @Inject lateinit var prefManager: PrefManager
    /**
     * Null until init() reads it from the presenter. The ticket branch passes its nullable fields
     * to profileType.
     */
    private var subscriberData: Subscriber? = null
    /**
     * Assigned only inside the observer. The section decoration is added after this assignment, so
     * the callback never reads it uninitialised.
     */
    private lateinit var list: List<Notification>
    /**
     * Handles only notifications whose action is not NONE and whose data is non-null. data is a
     * JSON string that Gson parses into NotificationData, and each action reads different fields
     * from it.
     */
    private val notificationClickListener  : ((Notification) -> Unit) = {
        if (it.action != NotificationAction.NONE && it.data!=null) {
            val notificationClickData = Gson().fromJson(it.data, NotificationData::class.java)
            when (it.action) {
                NotificationAction.VIEW -> {
                    var deepLink: String? = notificationClickData.deeplink
                    if (deepLink != null) {
                        // https links leave the app through an ACTION_VIEW intent in a new task.
                        // Any other link is treated as an in-app deep link and given to
                        // DeepLinkManage with the hosting MainActivity.
                        if (deepLink.startsWith("https://")) {
                            val appLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                            appLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(appLinkIntent)
                        } else {
                            // The check uses contains, but removePrefix strips the scheme only
                            // when the link starts with it. If the scheme appears elsewhere, the
                            // link is passed on unchanged.
                            if (deepLink.contains(getString(R.string.uri_scheme))) {
                                deepLink = deepLink.removePrefix(getString(R.string.uri_scheme))
                            }
                            DeepLinkManage(deepLink, prefManager, context as MainActivity).init()
                        }
                    }
                    // The VIEW checks are independent, so a payload that has both a deeplink and a
                    // contentId triggers both navigations.
                    if (notificationClickData.contentId != null) {
                        callDetailFragment((context as MainActivity).supportFragmentManager, Content(notificationClickData.contentId), source = "Notification")
                    }
                    if (notificationClickData.ticketId != null) {

                    }
                    if (notificationClickData.planId != null) {
                        (context as MainActivity).openPlanFromDeepLink(notificationClickData.planId)
                    }
                }
                // Opens the content detail with a DeepLinkAction that carries the notification's
                // couponId.
                NotificationAction.PURCHASE -> {
                    if (notificationClickData.contentId != null) {
                        callDetailFragment((context as MainActivity).supportFragmentManager, Content(notificationClickData.contentId), false, true,
                                DeepLinkAction(null, null, null,true,notificationClickData.couponId),source = "Notification")
                    }
                }
                NotificationAction.TICKET -> {
                    // Tickets open only when the profile type is not KID. Kid profiles get an
                    // access-denied toast instead.
                    if (profileType(subscriberData?.subscriberId, subscriberData?.profileId, subscriberData?.kidsMode) != "KID") {
                        if (notificationClickData.ticketId != null) {
                            callViewTicketFragment((context as MainActivity).supportFragmentManager, notificationClickData.ticketId)
                        }
                    } else {
                        requireActivity().toast(getString(R.string.access_denied))
                    }
                }
                // Unlike VIEW, this branch has no null check, so planId and billId are passed as
                // they are, even when null.
                NotificationAction.RENEW -> {
                    (context as MainActivity).openPlanFromDeepLink(notificationClickData.planId, null, notificationClickData.billId, false)
                }
                else -> {
                    //Do Nothing
                }
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Required so that onCreateOptionsMenu is called, where the menu is cleared and this
        // screen shows no menu items.
        setHasOptionsMenu(true)
        fragmentNotificationBinding = FragmentNotificationBinding.inflate(inflater, container,false)
        return fragmentNotificationBinding.root
    }


    override fun onResume() {
        super.onResume()
        // Track screen view using AnalyticsProvider if instance is not null
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "Notifications")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached here, after onCreateView has set the binding, so presenter callbacks that touch
        // the binding find it ready.
        presenter().attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun init() {
        subscriberData = presenter().getSubscriber()
        // For kid profiles the warning sheet is shown, but setup still continues below it.
        if (profileType(subscriberData?.subscriberId, subscriberData?.profileId, subscriberData?.kidsMode) == "KID") {
            showKidsWarningDialog()
        }
        notificationAdapter = NotificationAdapter().apply {
            setOnNotificationClickListener(notificationClickListener)
            // The presenter deletes the swiped item, and notifyDataSetChanged then redraws the
            // adapter's current rows.
            setSwipeDeleteListener {
                presenter().deleteNotification(it)
                notifyDataSetChanged()
            }
        }
        // Notifications are marked read before the list is requested.
        presenter().updateNotificationsAsRead()
        presenter().getNotificationList()
    }

    override fun onError(apiError: ApiError) {
        // Shows a toast only when the error has a reason.
        if (apiError.isNotNull() && apiError.reason.isNotNull())
            activity.toast(apiError.reason)
    }

    override fun updateNotificationList(list : LiveData<List<Notification>>) {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // call to this method adds another observer.
        list.observe(viewLifecycleOwner, Observer {
            this.list = it
            fragmentNotificationBinding.apply {
                // Visibility changes only when the state flips. Example: a non-empty emission
                // while the list is already visible touches neither view.
                if (!it.isNullOrEmpty()) {
                    if(recyclerViewNotification.isGone) {
                        recyclerViewNotification.show()
                        noDataView.root.hide()
                    }
                } else{
                    if(recyclerViewNotification.isVisible) {
                        recyclerViewNotification.hide()
                        noDataView.root.show()
                        noDataView.textNoDataTitle.text = getString(R.string.empty_notification_message)
                    }
                }
            }
            // An attached adapter means the RecyclerView is already set up, so later
            // emissions only swap the list and mark the new items read. The first emission sets
            // the layout manager, section decoration and adapter once, which keeps the decoration
            // from being added again.
            if (fragmentNotificationBinding.recyclerViewNotification.adapter != null) {
                notificationAdapter.submitList(it)
                // Later emissions mark notifications read again, so items that arrive while the
                // screen is open are also marked read.
                presenter().updateNotificationsAsRead()
            } else {
                try {
                    getSectionCallback().let { sectionCallback ->
                        val sectionItemDecoration: RecyclerSectionItemDecoration?
                        sectionItemDecoration = if (sectionCallback != null) {
                            // getSectionCallback always returns an object, so the decoration is
                            // always built here, with a header height of size_30dp.
                            RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.size_30dp), true,sectionCallback)
                        } else {
                            null
                        }
                        fragmentNotificationBinding.recyclerViewNotification.apply {
                            layoutManager = LinearLayoutManager(context)
                            if (sectionItemDecoration != null) {
                                addItemDecoration(sectionItemDecoration)
                            }
                            adapter = notificationAdapter
                            // Recomputes decoration offsets now that the layout manager and
                            // adapter are set.
                            invalidateItemDecorations()
                            notificationAdapter.submitList(it)
                        }
                    }
                } catch (exp: Exception) {
                }
            }
        })
    }

    /**
     * A position starts a section when its date label differs from the previous item's label, and
     * position 0 always starts one. Example: labels Today, Today, Yesterday give sections at 0 and
     * 2. Returns null when the list is empty or a lookup throws.
     */
    private fun getSectionCallback(): RecyclerSectionItemDecoration.SectionCallback? {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean? {
                return if (list.isNotEmpty()) {
                    try {
                        when (position) {
                            -1 -> {
                                if (position != 0) {
                                    (context.getTodayYestDate(list.get(0).notificationDate) !== context.getTodayYestDate(list.get(0).notificationDate))
                                } else {
                                    true
                                }
                            }
                            else -> {
                                if (position != 0) {
                                    context.getTodayYestDate(list.get(position).notificationDate) != context.getTodayYestDate(list.get(position - 1).notificationDate)
                                } else {
                                    true
                                }
                            }
                        }
                    } catch (e: Exception) {
                        null
                    } } else {
                    null
                }
            }
            /**
             * Position -1 maps to the first item, position list.size maps to the last item, and
             * any other position uses its own item's date label. Returns null for an empty list.
             */
            override fun getSectionHeader(position: Int): String? {
                return if (list.isNotEmpty()) {
                   return when(position){
                        -1 -> {
                            context.getTodayYestDate(list.get(0).notificationDate)
                        }
                        list.size->{
                            context.getTodayYestDate(list.get(position-1).notificationDate)
                        }
                        else->{
                            context.getTodayYestDate(list.get(position).notificationDate)
                        }
                    }
                } else {
                    null
                }
            }

        }

    }

    /**
     * The message defaults to access_denied. If the child fragment manager throws
     * IllegalStateException, the sheet is simply not shown.
     */
    fun showKidsWarningDialog(message: String? = null) {
        try {
            val messageString = message ?: getString(R.string.access_denied)
            WarningBottomSheet.newInstance(messageString, 0, R.string.cancel,
                    true, this, false, false, true, true).show(childFragmentManager, null)
        } catch (exp: IllegalStateException) {

        }
    }

    /**
     * Any button dismisses the sheet and then backs out of this screen through the activity.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        requireActivity().onBackPressed()
    }

}
