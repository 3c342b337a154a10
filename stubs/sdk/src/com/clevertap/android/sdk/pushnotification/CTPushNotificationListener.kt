// Stand-in for the CleverTap SDK: listener for clicked CleverTap push messages.
package com.clevertap.android.sdk.pushnotification

interface CTPushNotificationListener {
    fun onNotificationClickedPayloadReceived(payload: HashMap<String, Any>?)
}
