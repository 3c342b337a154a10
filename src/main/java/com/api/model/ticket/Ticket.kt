package com.api.model.ticket

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One support ticket of the ticket list. The counts are compared with TicketReadStatus to mark
 * unread comments and attachments.
 */
data class Ticket(
    @SerializedName("requestid") val requestId: String,
    @SerializedName("title") val title: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("attachmentcount") val attachmentCount: Int?,
    @SerializedName("commentcount") val commentCount: Int?,
    @SerializedName("updatedon") val updatedOn: Date?
)
