/*
 * The view gets a LiveData of notifications instead of a plain list, so it keeps observing
 * database changes after one request. The presenter and repository share the same operations:
 * subscriber lookup, deletion, marking all as read and the list.
 */
package com.melvebex.vlive.android.ui.notification.mvp

import androidx.lifecycle.LiveData
import com.api.model.notification.Notification
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the notifications screen: the notifications stored on the device for the signed-in
 * subscriber.
 */
interface NotificationContract {

    interface View : BaseView {
        fun init()
        fun onError(apiError: ApiError)
        fun updateNotificationList(list: LiveData<List<Notification>>)
    }

    interface Presenter : BasePresenter<View> {
        fun getSubscriber(): Subscriber?
        fun deleteNotification(notification: Notification)
        fun updateNotificationsAsRead()
        fun getNotificationList()
    }

    interface Repository : BaseRepository<Presenter> {
        fun getSubscriber(): Subscriber?
        fun deleteNotification(notification: Notification)
        fun updateNotificationsAsRead()
        fun getNotificationList(): LiveData<List<Notification>>
    }
}
