/*
 * Passes ticket list requests from the view to TicketRepository and the results back. Each network
 * call shows progress, and both outcomes dismiss it before binding the result or reporting the
 * error with a label that names the request. Read statuses go straight to and from the repository,
 * with no progress shown.
 */
package com.melvebex.vlive.android.ui.tickets.ticketList.mvp

import com.api.model.subscriber.Subscriber
import com.api.model.ticket.TicketReadStatus
import com.melvebex.arc.core.mvp.PresenterImpl
import java.io.File
import javax.inject.Inject

class TicketPresenter @Inject constructor(private val repository: TicketRepository) :
    PresenterImpl<TicketContract.View>(), TicketContract.Presenter {

    override fun attach(view: TicketContract.View) {
        super.attach(view)
        // The subscriber id is bound before init(), which a tablet's comment list needs.
        view()?.bindSubscriberId(repository.subscriberId())
        view()?.init()
    }

    /**
     * Cancels every call the repository still holds once the view is detached.
     */
    override fun detach() {
        super.detach()
        repository.cancel()
    }

    override fun getSubscriber(): Subscriber? = repository.getSubscriber()

    override fun getTicketReadStatusList() {
        // The LiveData is handed to the view as it is; observing it is the view's job.
        view()?.updateReadTicketStatus(repository.getTicketReadStatusList())
    }

    override fun getTicketReadStatus(requestId: String): TicketReadStatus? = repository.getTicketReadStatus(requestId)

    override fun fetchTicketList(page: Int, status: String) {
        view()?.showProgress()
        // view() is null after detach, so an answer that arrives late is dropped.
        repository.fetchTicketList(page, status, success = {
            view()?.dismissProgress()
            view()?.bindTicketList(it)
        }, error = {
            view()?.dismissProgress()
            view()?.onError(it, "TicketList")
        })
    }

    override fun fetchViewTicket(requestId: String) {
        view()?.showProgress()
        repository.fetchViewTicket(requestId, success = {
            view()?.dismissProgress()
            view()?.bindViewTicket(it)
        }, error = {
            view()?.dismissProgress()
            view()?.onError(it, "Ticket")
        })
    }

    override fun postComment(requestId: String, message: String, fileList: List<File>) {
        view()?.showProgress()
        // Comment failures are labelled "Ticket", the same as a failed ticket fetch.
        repository.postComments(requestId, message, fileList, success = {
            view()?.dismissProgress()
            view()?.onSuccessComment()
        }, error = {
            view()?.dismissProgress()
            view()?.onError(it, "Ticket")
        })
    }

    /**
     * Insert and update are separate calls; the caller picks one by whether getTicketReadStatus
     * returned null.
     */
    override fun insertTicketReadStatus(ticketReadStatus: TicketReadStatus) =
        repository.insertTicketReadStatus(ticketReadStatus)

    override fun updateTicketReadStatus(ticketReadStatus: TicketReadStatus) =
        repository.updateTicketReadStatus(ticketReadStatus)
}
