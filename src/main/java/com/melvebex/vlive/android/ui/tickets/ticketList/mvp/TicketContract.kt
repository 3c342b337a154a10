/*
 * Declares the view, presenter and repository of the ticket list. The presenter turns repository
 * callbacks into view calls, showing progress around them. Read statuses come from the local
 * database, while tickets and comments come from the server.
 */
package com.melvebex.vlive.android.ui.tickets.ticketList.mvp

import androidx.lifecycle.LiveData
import com.api.model.Success
import com.api.model.subscriber.Subscriber
import com.api.model.ticket.Ticket
import com.api.model.ticket.TicketReadStatus
import com.api.model.ticket.ViewTicket
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import java.io.File

/**
 * Contract of the ticket list: the subscriber's tickets by status, one page at a time, what was
 * read of each, and (on tablets) the selected ticket with its comments.
 */
interface TicketContract {

    interface View : BaseView {
        fun init()
        fun bindTicketList(list: List<Ticket>)
        fun bindViewTicket(viewTicket: ViewTicket)
        fun showProgress()
        fun dismissProgress()
        fun onSuccessComment()
        /**
         * The from argument names the request that failed: "TicketList" for the list, and "Ticket"
         * for a ticket or a comment.
         */
        fun onError(apiError: ApiError, from: String)
        /**
         * Receives LiveData, so the view observes it and gets every later change to the stored
         * read statuses.
         */
        fun updateReadTicketStatus(list: LiveData<List<TicketReadStatus>>)
        /**
         * Called before init, so the view can tell apart the subscriber's own comments.
         */
        fun bindSubscriberId(subscriberId: String)
    }

    interface Presenter : BasePresenter<View> {
        fun getSubscriber(): Subscriber?
        fun getTicketReadStatusList()
        /**
         * Null when nothing has been stored for that ticket yet.
         */
        fun getTicketReadStatus(requestId: String): TicketReadStatus?
        fun fetchTicketList(page: Int, status: String)
        fun fetchViewTicket(requestId: String)
        fun postComment(requestId: String, message: String, fileList: List<File>)
        /**
         * Stores the read status of a ticket seen for the first time; later views go through
         * updateTicketReadStatus.
         */
        fun insertTicketReadStatus(ticketReadStatus: TicketReadStatus)
        fun updateTicketReadStatus(ticketReadStatus: TicketReadStatus)
    }

    interface Repository : BaseRepository<Presenter> {
        fun getSubscriber(): Subscriber?
        fun subscriberId(): String
        fun fetchTicketList(page: Int, status: String, success: (List<Ticket>) -> Unit, error: (ApiError) -> Unit)
        fun fetchViewTicket(requestId: String, success: (ViewTicket) -> Unit, error: (ApiError) -> Unit)
        /**
         * Unlike the presenter's list, fileList may be null here.
         */
        fun postComments(requestId: String, message: String, fileList: List<File>?, success: (Success) -> Unit,
                         error: (ApiError) -> Unit)
        fun getTicketReadStatusList(): LiveData<List<TicketReadStatus>>
        fun getTicketReadStatus(requestId: String): TicketReadStatus?
        fun insertTicketReadStatus(ticketReadStatus: TicketReadStatus)
        fun updateTicketReadStatus(ticketReadStatus: TicketReadStatus)
    }
}
