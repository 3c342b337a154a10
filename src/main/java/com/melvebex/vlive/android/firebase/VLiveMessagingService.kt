package com.melvebex.vlive.android.firebase

import com.api.db.AppDatabase
import com.api.model.notification.Notification
import com.api.model.notification.NotificationAction
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.android.AndroidInjection
import java.util.Date
import javax.inject.Inject

/**
 * Receives push messages and keeps each as a notification of the signed-in subscriber, which the
 * notifications screen lists. The message's data (contentid, planid, ticketid, deeplink, ...) is
 * kept as the notification's data.
 */
class VLiveMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var appDatabase: AppDatabase

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val now = Date()
        appDatabase.saveNotification(Notification(
            title = data["title"] ?: remoteMessage.notification?.title,
            action = NotificationAction.values().firstOrNull { it.name.equals(data["action"], true) } ?: NotificationAction.NONE,
            message = data["message"] ?: remoteMessage.notification?.body,
            imageUrl = data["image_url"] ?: remoteMessage.notification?.imageUrl?.toString(),
            data = Gson().toJson(data),
            notificationDate = now,
            notificationTime = now,
            subscriberId = appDatabase.getSubscriberId()
        ))
    }
}
