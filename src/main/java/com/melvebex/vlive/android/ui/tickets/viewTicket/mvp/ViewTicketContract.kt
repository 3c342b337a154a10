/*
 * Defines the MVP contract for a screen that shows one ticket and lets the user comment on it. The
 * Presenter drives the View by showing progress around each request and then passing results or
 * errors on. The Repository does the fetching and posting and hands results back through success
 * and error lambdas instead of return values. Read status and account details (login, kids mode,
 * subscriber id) pass straight from the Repository to the Presenter.
 */
package com.melvebex.vlive.android.ui.tickets.viewTicket.mvp

import com.api.model.Success
import com.api.model.ticket.TicketReadStatus
import com.api.model.ticket.ViewTicket
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import java.io.File

interface ViewTicketContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        /**
         * The from argument names where the failure came from; the presenter passes "Ticket" for
         * both fetch and comment failures.
         */
        fun onError(apiError: ApiError, from: String)
        fun bindViewTicket(viewTicket: ViewTicket)
        fun onSuccessComment()
        fun bindSubscriberId(subscriberId: String)
    }

    interface Presenter : BasePresenter<View> {
        fun fetchViewTicket(requestId:String)
        fun postComment(requestId: String, message: String, file: List<File>?)
        fun isLoginUser(): Boolean
        fun isKidsMode(): Boolean
        fun subscriberId(): String
        fun getTicketReadStatus(requestId: String): TicketReadStatus?
        fun insertTicketReadStatus(ticketReadStatus: TicketReadStatus)
        fun updateTicketReadStatus(ticketReadStatus:TicketReadStatus)
    }

    interface Repository : BaseRepository<Presenter> {
        fun fetchViewTicket(requestId: String,
                            success: (ViewTicket) -> Unit,
                            error: (ApiError) -> Unit
        )
        /**
         * The presenter's postComment passes fileList through unchanged, so it may be null.
         */
        fun postComments(requestId: String, message: String, fileList: List<File>?,
                            success: (Success) -> Unit,
                            error: (ApiError) -> Unit)

        fun isLoginUser(): Boolean
        fun isKidsMode(): Boolean
        fun subscriberId(): String
        fun getTicketReadStatus(requestId: String): TicketReadStatus?
        fun insertTicketReadStatus(ticketReadStatus: TicketReadStatus)
        fun updateTicketReadStatus(ticketReadStatus:TicketReadStatus)

    }
}
