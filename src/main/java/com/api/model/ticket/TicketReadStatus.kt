package com.api.model.ticket

/**
 * What the subscriber last saw of a ticket: its comment and attachment counts then, and the ids of
 * the messages still to read (null when none are kept).
 */
data class TicketReadStatus(
    val requestId: String,
    var commentCount: Int,
    var attachmentCount: Int,
    var unReadMessages: List<String>?
)
