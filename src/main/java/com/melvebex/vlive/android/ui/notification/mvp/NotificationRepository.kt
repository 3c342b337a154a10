/*
 * Reads and changes notifications and the subscriber straight from AppDatabase, with no network
 * request, so cancel has nothing to stop.
 */
package com.melvebex.vlive.android.ui.notification.mvp

import androidx.lifecycle.LiveData
import com.api.db.AppDatabase
import com.api.model.notification.Notification
import com.api.model.subscriber.Subscriber
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class NotificationRepository @Inject constructor(private val appDatabase: AppDatabase) :
    RepositoryImpl<NotificationContract.Presenter>(), NotificationContract.Repository {

    override fun cancel() {
    }

    override fun getSubscriber(): Subscriber? = appDatabase.subscriber

    override fun deleteNotification(notification: Notification) = appDatabase.deleteNotification(notification)

    override fun updateNotificationsAsRead() = appDatabase.updateNotificationsAsRead()

    override fun getNotificationList(): LiveData<List<Notification>> = appDatabase.getNotification()
}
