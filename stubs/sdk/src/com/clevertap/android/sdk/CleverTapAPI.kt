// Stand-in for the CleverTap SDK: there is no CleverTap account here, so profiles and events are dropped and no inbox, in-app or push message ever arrives.
package com.clevertap.android.sdk

import android.content.Context
import com.clevertap.android.sdk.inapp.CTInAppNotification
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener

class CleverTapAPI private constructor() {

    fun enableDeviceNetworkInfoReporting(value: Boolean) {}
    fun pushProfile(profile: Map<String, Any?>) {}
    fun onUserLogin(profile: Map<String, Any?>) {}
    fun pushEvent(eventName: String, eventActions: Map<String, Any?>) {}
    fun initializeInbox() {}
    fun setInboxMessageButtonListener(listener: InboxMessageButtonListener) {}
    fun setInAppNotificationButtonListener(listener: InAppNotificationButtonListener) {}
    fun setInAppNotificationListener(listener: InAppNotificationListener) {}
    fun setCTPushNotificationListener(listener: CTPushNotificationListener) {}
    fun pushFcmRegistrationId(fcmId: String, register: Boolean) {}

    companion object {
        private val instance = CleverTapAPI()

        /**
         * The context is ignored and the same object always comes back, whereas the CleverTap SDK
         * gives null when no account is set up in the manifest.
         */
        @JvmStatic
        fun getDefaultInstance(context: Context): CleverTapAPI? = instance
    }
}

interface CTInboxListener {
    fun inboxDidInitialize()
    fun inboxMessagesDidUpdate()
}

interface InboxMessageButtonListener {
    fun onInboxButtonClick(payload: HashMap<String, String>)
}

interface InAppNotificationButtonListener {
    fun onInAppButtonClick(payload: HashMap<String, String>?)
}

interface InAppNotificationListener {
    fun beforeShow(extras: MutableMap<String, Any>?): Boolean
    fun onShow(ctInAppNotification: CTInAppNotification)
    fun onDismissed(extras: MutableMap<String, Any>?, actionExtras: Map<String, Any>?)
}
