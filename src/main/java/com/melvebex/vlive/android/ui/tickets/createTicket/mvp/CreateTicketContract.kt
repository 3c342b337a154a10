package com.melvebex.vlive.android.ui.tickets.createTicket.mvp

import com.api.model.Success
import com.api.model.config.TicketCategories
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView
import java.io.File

/**
 * Contract of the create-ticket screens (the phone fragment and the tablet dialog).
 */
interface CreateTicketContract {

    interface View : BaseView {
        fun init()
        fun showProgress()
        fun dismissProgress()
        fun onSuccess()
        fun onError(apiError: ApiError)
    }

    interface Presenter : BasePresenter<View> {
        /** The categories a ticket may have, from the app config. */
        val ticketCategories: List<TicketCategories>?

        /**
         * Sends the ticket; a missing title, message or category throws its ValidationException
         * at once, before anything is sent.
         */
        fun createTicket(title: String, message: String, category: String, fileList: ArrayList<File>)
    }

    interface Repository : BaseRepository<Presenter> {
        val ticketCategories: List<TicketCategories>?
        fun createTicket(title: String, message: String, category: String, fileList: List<File>,
                         success: (Success) -> Unit, error: (ApiError) -> Unit)
    }
}
