package com.melvebex.vlive.android.ui.tickets.ticketList

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class TicketFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance() = TicketFragment()
    }
}
