/*
 * Checks the ticket fields, then sends them through the repository while the view shows progress.
 * Attaching calls init on the view, and detaching cancels the repository's pending request.
 */
package com.melvebex.vlive.android.ui.tickets.createTicket.mvp

import com.api.model.config.TicketCategories
import com.melvebex.arc.core.mvp.PresenterImpl
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.CategoryException
import com.melvebex.vlive.android.base.exception.MessageException
import com.melvebex.vlive.android.base.exception.TitleException
import java.io.File
import javax.inject.Inject

class CreateTicketPresenter @Inject constructor(private val repository: CreateTicketRepository) :
    PresenterImpl<CreateTicketContract.View>(), CreateTicketContract.Presenter {

    override fun attach(view: CreateTicketContract.View) {
        super.attach(view)
        view()?.init()
    }

    /**
     * Cancels the pending request once the view goes away.
     */
    override fun detach() {
        super.detach()
        repository.cancel()
    }

    override val ticketCategories: List<TicketCategories>?
        get() = repository.ticketCategories

    override fun createTicket(title: String, message: String, category: String, fileList: ArrayList<File>) {
        // The checks run in this order, so with both title and message blank only TitleException
        // is thrown, and nothing is sent.
        when {
            title.isBlank() -> throw TitleException(R.string.ticket_title_required)
            message.isBlank() -> throw MessageException(R.string.ticket_message_required)
            category.isBlank() -> throw CategoryException(R.string.ticket_category_required)
        }
        view()?.showProgress()
        // Both callbacks dismiss the progress first; view() may be null after detach, and the
        // result is then dropped.
        repository.createTicket(title, message, category, fileList, success = {
            view()?.dismissProgress()
            view()?.onSuccess()
        }, error = {
            view()?.dismissProgress()
            view()?.onError(it)
        })
    }
}
