package com.melvebex.vlive.android.ui.tickets.viewTicket

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class ViewTicketFragment : androidx.fragment.app.Fragment()
