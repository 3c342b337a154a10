package com.api.model.ticket

import com.google.gson.annotations.SerializedName

/**
 * A ticket with its messages, newest first.
 */
data class ViewTicket(
    @SerializedName("requestid") val requestid: String,
    @SerializedName("title") val title: String?,
    @SerializedName("category") val category: String,
    @SerializedName("commentcount") val commentCount: Int?,
    @SerializedName("attachmentcount") val attachmentCount: Int?,
    @SerializedName("data") val data: List<MessageData>?
)
