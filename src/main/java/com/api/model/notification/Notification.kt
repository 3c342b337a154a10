package com.api.model.notification

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The Notification model will hold the values of the notification that is provided by the notifications API
 * @property notificationId Is the id of the notification
 * @property title provides the title of the notification
 * @property action the action to take of the notification, Refer to the NotificationAction enum
 * @property message the message to be shown as notification message
 * @property imageUrl indicates the url to the image file for the notification
 * @property data the data field in the notification
 * @property notificationDate the notification date
 * @property notificationTime the notification time
 * @property subscriberId the subscriber id in the response for the notification
 * @property isRead refers if the notification has been read, True means it has already been viewed by the user and  False means it is new
 */
data class Notification(
    /**
     * will be the id of the notification
     */
    @SerializedName("notificationId")
    var notificationId: Int = 0,
    /**
     * will contain the title of the Notification
     */
    @SerializedName("title")
    var title: String?,
    /**
     * will contain the action to perform for the notification
     */
    @SerializedName("action")
    var action: NotificationAction,
    /**
     * will contain the message to be shown as the notification message
     */
    @SerializedName("message")
    var message: String?,
    /**
     * indicates the image url for the notification
     */
    @SerializedName("image_url")
    var imageUrl: String?,
    /**
     * will contain the data of the notification
     */
    @SerializedName("data")
    var data: String?,
    /**
     * will be the date of the notification
     */
    @SerializedName("notificationDate")
    var notificationDate: Date,
    /**
     * will be the time of the notification
     */
    @SerializedName("notificationTime")
    val notificationTime: Date,
    /**
     * will be the subscriberId for the notification
     */
    @SerializedName("subscriberId")
    val subscriberId: String?,
    /**
     * indicates if the notification has been read or not.
     * True means the notification has been viewed by the user and False is the opposite where the notification is new and unread
     */
    @SerializedName("isRead")
    val isRead: Boolean = false
)
