/*
 * Holds a notification payload's ids, name, action and deep link, read by Gson from all-lowercase
 * JSON keys.
 */
package com.api.model.notification

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable Strings, so missing keys stay null and action stays raw text, not a
 * NotificationAction.
 */
data class NotificationData(
    @SerializedName("billid")
    val billId : String?,

    @SerializedName("contentid")
    val contentId : String?,

    @SerializedName("couponid")
    val couponId : String?,

    @SerializedName("name")
    val name : String?,

    @SerializedName("planid")
    val planId : String?,

    @SerializedName("ticketid")
    val ticketId : String?,

    @SerializedName("messageid")
    val messageId: String?,

    @SerializedName("action")
    val action : String?,

    @SerializedName("deeplink")
    val deeplink : String?
)
