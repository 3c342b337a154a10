/*
 * Forwards each notification action to the database-backed repository. Attaching a view calls its
 * init, and getNotificationList hands the view the repository's LiveData.
 */
package com.melvebex.vlive.android.ui.notification.mvp

import com.api.model.notification.Notification
import com.api.model.subscriber.Subscriber
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class NotificationPresenter @Inject constructor(private val repository: NotificationRepository) :
    PresenterImpl<NotificationContract.View>(), NotificationContract.Presenter {

    override fun attach(view: NotificationContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun getSubscriber(): Subscriber? = repository.getSubscriber()

    override fun deleteNotification(notification: Notification) = repository.deleteNotification(notification)

    override fun updateNotificationsAsRead() = repository.updateNotificationsAsRead()

    override fun getNotificationList() {
        // Nothing is delivered when no view is attached.
        view()?.updateNotificationList(repository.getNotificationList())
    }
}
