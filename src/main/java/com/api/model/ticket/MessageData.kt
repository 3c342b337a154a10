package com.api.model.ticket

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One message of a ticket. updatedBy is the id of the subscriber or agent who wrote it.
 */
data class MessageData(
    @SerializedName("messageid") val messageId: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("messagedate") val messageDate: Date,
    @SerializedName("updatedby") val updatedBy: String?,
    @SerializedName("updatedbyname") val updatedByName: String?,
    @SerializedName("documents") val documents: List<Document>?
)
