/*
 * Tests TicketApiHandler after login. A ticket created with one file must appear in the OPEN list
 * with one attachment. A posted comment must be the first message when the ticket is viewed. When
 * there are no CLOSED tickets, the list request fails with 7508.
 */
package com.api.request.handler

import com.api.model.Success
import com.api.model.ticket.Ticket
import com.api.model.ticket.ViewTicket
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class TicketApiHandlerTest : HandlerTest() {

    private val handler by lazy { TicketApiHandler(prefManager, context, retrofit) }

    @Test
    fun createListViewAndComment() {
        login()
        val file = File.createTempFile("screen", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val id = ok<Success> { s, e -> handler.createTicket("Video does not play", "It stops", "PLAYBACK", listOf(file), s, e) }.value!!
        assertEquals(1, ok<List<Ticket>> { s, e -> handler.getTicketList(1, "OPEN", s, e) }.single().attachmentCount)
        ok<Success> { s, e -> handler.postComment(id, "Still broken", null, s, e) }
        assertEquals("Still broken", ok<ViewTicket> { s, e -> handler.getViewTicket(id, s, e) }.data!!.first().message)
    }

    @Test
    fun noTicketsIsTheServersError() {
        login()
        fails<List<Ticket>>(7508) { s, e -> handler.getTicketList(1, "CLOSED", s, e) }
    }
}
