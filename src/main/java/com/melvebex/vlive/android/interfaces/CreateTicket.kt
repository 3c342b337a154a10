package com.melvebex.vlive.android.interfaces

/** Told when a support ticket has been created, so that the ticket list reloads. */
interface CreateTicket {
    fun onSuccessTicketCreated()
}
