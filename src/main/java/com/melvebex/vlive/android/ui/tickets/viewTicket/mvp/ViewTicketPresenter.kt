/*
 * Implements the ticket screen's presenter by forwarding each call to ViewTicketRepository and
 * turning its callbacks into View updates. On attach it binds the subscriber id and then calls
 * init. Fetch and comment requests call showProgress before the repository call and
 * dismissProgress in both callbacks. On detach it cancels the repository, and read-status and
 * account queries return the repository's values directly.
 */
package com.melvebex.vlive.android.ui.tickets.viewTicket.mvp

import com.api.model.ticket.TicketReadStatus
import com.melvebex.arc.core.mvp.PresenterImpl
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewTicketPresenter @Inject constructor(private val repository: ViewTicketRepository) : PresenterImpl<ViewTicketContract.View>(),
    ViewTicketContract.Presenter {
    override fun attach(view: ViewTicketContract.View) {
        super.attach(view)
        // The subscriber id is bound before init, so the view already holds it when init runs.
        view()?.bindSubscriberId(repository.subscriberId())
        view()?.init()
    }

    override fun isLoginUser(): Boolean {
        return repository.isLoginUser()
    }

    override fun isKidsMode(): Boolean {
        return repository.isKidsMode()
    }

    override fun subscriberId(): String {
        // Besides returning the id, this pushes it to the view again, so the repository is queried
        // twice per call.
        view()?.bindSubscriberId(repository.subscriberId())
        return repository.subscriberId()
    }

    override fun fetchViewTicket(requestId: String) {
        view()?.showProgress()
        repository.fetchViewTicket(requestId, success = {
            view()?.bindViewTicket(it)
            view()?.dismissProgress()
        }, error = {
            view()?.dismissProgress()
            view()?.onError(it,"Ticket")
        })
    }

    override fun postComment(
        requestId: String,
        message: String,
        file: List<File>?
    ) {
        view()?.showProgress()
        repository.postComments(requestId, message, file,
            success = {
                view()?.onSuccessComment()
                view()?.dismissProgress()
            },
            error = {
                CoroutineScope(Dispatchers.Main).launch {
                    view()?.dismissProgress()
                    view()?.onError(it,"Ticket")
                }
            })
    }


    override fun detach() {
        super.detach()
        repository.cancel()
    }

    override fun getTicketReadStatus(requestId: String): TicketReadStatus? {
        return repository.getTicketReadStatus(requestId)
    }

    override fun insertTicketReadStatus(ticketReadStatus: TicketReadStatus) {
        repository.insertTicketReadStatus(ticketReadStatus)
    }

    override fun updateTicketReadStatus(ticketReadStatus: TicketReadStatus) {
        repository.updateTicketReadStatus(ticketReadStatus)
    }
}
