/*
 * Sends a new ticket through TicketApiHandler and reads the ticket categories from the stored app
 * config, keeping the pending call so that cancel can stop it.
 */
package com.melvebex.vlive.android.ui.tickets.createTicket.mvp

import android.os.Handler
import android.os.Looper
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.Success
import com.api.model.config.TicketCategories
import com.api.request.handler.TicketApiHandler
import com.melvebex.api.ApiError
import com.melvebex.arc.core.mvp.RepositoryImpl
import java.io.File
import javax.inject.Inject
import retrofit2.Call

class CreateTicketRepository @Inject constructor(
    private val prefManager: PrefManager,
    private val appDatabase: AppDatabase,
    private val ticketApiHandler: TicketApiHandler
) : RepositoryImpl<CreateTicketContract.Presenter>(), CreateTicketContract.Repository {

    /**
     * Holds only the most recent createTicket call; a second send replaces it, so cancel stops
     * only that one.
     */
    private var call: Call<*>? = null
    /** Retrofit answers on the main thread on a device, on OkHttp's threads on a plain JVM: the view work goes to main. */
    private val main = Handler(Looper.getMainLooper())

    override fun cancel() {
        call?.cancel()
    }

    /**
     * Null until the app config has been fetched and stored.
     */
    override val ticketCategories: List<TicketCategories>?
        get() = prefManager.appConfig?.ticketCategories

    override fun createTicket(title: String, message: String, category: String, fileList: List<File>,
                              success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // Both results are posted to the main looper before the presenter's callbacks run.
        call = ticketApiHandler.createTicket(title, message, category, fileList, { main.post { success(it) } }, { main.post { error(it) } })
    }
}
