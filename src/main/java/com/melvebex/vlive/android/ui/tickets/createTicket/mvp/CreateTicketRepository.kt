package com.melvebex.vlive.android.ui.tickets.createTicket.mvp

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

    private var call: Call<*>? = null

    override fun cancel() {
        call?.cancel()
    }

    override val ticketCategories: List<TicketCategories>?
        get() = prefManager.appConfig?.ticketCategories

    override fun createTicket(title: String, message: String, category: String, fileList: List<File>,
                              success: (Success) -> Unit, error: (ApiError) -> Unit) {
        call = ticketApiHandler.createTicket(title, message, category, fileList, success, error)
    }
}
