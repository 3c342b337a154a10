/*
 * Loads a ticket and posts comments through TicketApiHandler, and reads login state, kids mode,
 * the subscriber id and each ticket's read status from AppDatabase. Every Call the handler returns
 * is kept so that cancel() can abort all pending requests. Both network callbacks are reposted to
 * the main looper, so presenter code runs on the main thread.
 */
package com.melvebex.vlive.android.ui.tickets.viewTicket.mvp

import android.os.Handler
import android.os.Looper
import com.api.db.AppDatabase
import com.api.model.Success
import com.api.model.ticket.TicketReadStatus
import com.api.model.ticket.ViewTicket
import com.api.request.handler.TicketApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import java.io.File
import javax.inject.Inject
import retrofit2.Call

class ViewTicketRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val ticketApiHandler: TicketApiHandler
) : RepositoryImpl<ViewTicketContract.Presenter>(), ViewTicketContract.Repository {

    /**
     * Calls are added here and removed only by cancel(), not when they finish.
     */
    private val calls = mutableListOf<Call<*>>()
    /** Retrofit answers on the main thread on a device, on OkHttp's threads on a plain JVM: the view work goes to main. */
    private val main = Handler(Looper.getMainLooper())

    override fun cancel() {
        calls.forEach { it.cancel() }
        // Clearing after cancelling keeps a later cancel() from touching calls that were already
        // aborted.
        calls.clear()
    }

    override fun fetchViewTicket(requestId: String, success: (ViewTicket) -> Unit, error: (ApiError) -> Unit) {
        // A null Call from the handler is not tracked, so cancel() cannot abort that request.
        ticketApiHandler.getViewTicket(requestId, { main.post { success(it) } }, { main.post { error(it) } })?.let { calls.add(it) }
    }

    override fun postComments(requestId: String, message: String, fileList: List<File>?, success: (Success) -> Unit,
                              error: (ApiError) -> Unit) {
        // Same tracking and main-thread posting as fetchViewTicket; fileList may be null.
        ticketApiHandler.postComment(requestId, message, fileList, { main.post { success(it) } }, { main.post { error(it) } })?.let { calls.add(it) }
    }

    override fun isLoginUser(): Boolean = appDatabase.isLoggedIn()

    /**
     * False when no subscriber is stored or kidsMode is anything other than exactly "YES".
     */
    override fun isKidsMode(): Boolean = appDatabase.getSubscriber()?.kidsMode == "YES"

    /**
     * An empty string when no subscriber id is stored.
     */
    override fun subscriberId(): String = appDatabase.getSubscriberId() ?: ""

    override fun getTicketReadStatus(requestId: String): TicketReadStatus? = appDatabase.getTicketReadStatus(requestId)

    override fun insertTicketReadStatus(ticketReadStatus: TicketReadStatus) = appDatabase.insertTicketReadStatus(ticketReadStatus)

    override fun updateTicketReadStatus(ticketReadStatus: TicketReadStatus) = appDatabase.updateTicketReadStatus(ticketReadStatus)
}
