package com.melvebex.vlive.android.ui.tickets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.api.model.ticket.ViewTicket
import com.api.request.handler.HandlerTest
import com.api.request.handler.TicketApiHandler
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.tickets.adapter.TicketAdapter
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment
import com.melvebex.vlive.android.util.ImagePicker
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.fakes.RoboMenuItem

/** Support tickets from the main screen's menu, against the stub backend. */
class TicketsTest : HandlerTest() {

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { pump(2_000) }

    private fun <T : Fragment> MainActivity.shown(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).lastOrNull()?.takeIf { it.view != null }

    private fun <T : Fragment> MainActivity.await(type: Class<T>): T =
        pump(5_000) { shown(type) != null }.let { shown(type) ?: throw AssertionError("${type.simpleName} not shown") }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    private fun serverTicket(requestId: String) =
        ok<ViewTicket> { s, e -> TicketApiHandler(prefManager, context, retrofit).getViewTicket(requestId, s, e) }

    @Test
    fun signedOutTheTicketsEntryAsksToSignIn() {
        val main = main()
        main.findViewById<View>(R.id.buttonTickets)!!.performClick()
        pump(1_000)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(main.getString(R.string.login_pop_up)))
        assertEquals(null, main.shown(TicketFragment::class.java))
    }

}
