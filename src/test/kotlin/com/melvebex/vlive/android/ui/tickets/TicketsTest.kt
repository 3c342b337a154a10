/*
 * Drives support tickets from the main activity's tickets button in Robolectric. main() or start()
 * builds the activity, await polls until a fragment of a given type has a view, and v finds views
 * inside that fragment. Signed out, the test expects the login pop-up instead of the ticket list.
 * Signed in, the test creates a ticket with a picked file, then checks the list, the server's copy
 * through serverTicket, and a reply sent from the ticket view.
 */
package com.melvebex.vlive.android.ui.tickets

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.api.model.ticket.ViewTicket
import com.api.request.handler.HandlerTest
import com.api.request.handler.TicketApiHandler
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.splash.SplashActivity
import com.melvebex.vlive.android.ui.tickets.adapter.TicketAdapter
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Support tickets from the main screen's menu, against the stub backend. */
class TicketsTest : HandlerTest() {

    /**
     * The activity is set up but not made visible, then given 2 s of pumping whose result is
     * ignored.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { pump(2_000) }

    /**
     * Picks the most recently added fragment of the type, and only once its view exists, so a
     * fragment still being created or already torn down is skipped.
     */
    private fun <T : Fragment> MainActivity.shown(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).lastOrNull()?.takeIf { it.view != null }

    /**
     * pump's answer is ignored. The second shown check decides, returning the fragment or failing
     * with the type's name.
     */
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
        // No login was made, so the click opens the fragment tagged with the login_pop_up string
        // and shows no ticket list.
        assertNotNull(main.supportFragmentManager.findFragmentByTag(main.getString(R.string.login_pop_up)))
        assertEquals(null, main.shown(TicketFragment::class.java))
    }

    /** The start as a phone makes it: the splash (config, profiles), then the main screen. */
    private fun start(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Pumps up to 10 s for the splash to finish, without asserting it, before the main screen
        // is built and made visible.
        pump(10_000) { splash.isFinishing }
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().also { pump(2_000) }
    }

    @Test
    fun aTicketCreatedWithAnAttachmentIsListedOpenedAndRepliedTo() {
        // Signed in as the login screen leaves it, in the app's own database (whose subscriber the main screen observes).
        (context as BaseApp).appDatabase.saveSubscriber(login())
        val main = start()
        main.findViewById<View>(R.id.buttonTickets)!!.performClick()
        val tickets = main.await(TicketFragment::class.java)
        // An empty RoboMenuItem goes straight to the handler; the await below checks that this
        // opened the create screen.
        tickets.onOptionsItemSelected(RoboMenuItem())

        // The attachment is picked from the files: the gallery of the attach sheet, answered by the picker.
        val create = main.await(CreateTicketFragment::class.java)
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Cleared so that nextStartedActivityForResult below is the picker started by the gallery
        // click.
        shadowOf(main).clearNextStartedActivities()
        create.v<View>(R.id.buttonAttachDocument).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layoutGallery)!!.performClick()
        // The picked file is three bytes in the cache dir. It is returned as a file Uri to the
        // picker's own intent, with RESULT_OK.
        val screenshot = File(main.cacheDir, "screenshot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(screenshot)))
        create.v<EditText>(R.id.editTicketTitle).setText("Video stops")
        create.v<EditText>(R.id.editCreateMessage).setText("It stops after a minute")
        create.v<View>(R.id.buttonCreateTicket).performClick()

        val list = main.await(TicketFragment::class.java).v<RecyclerView>(R.id.recyclerViewTicket)
        assertTrue(pump(10_000) { (list.adapter as TicketAdapter).immutableList()?.any { it?.title == "Video stops" } == true })
        // Created from an empty list, the ticket is one row once the reload and the list's load-more have answered.
        pump(2_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).let { false } }
        // Exactly one row: the reload and the load-more must not list the ticket twice.
        assertEquals(1, (list.adapter as TicketAdapter).immutableList()?.size)
        val ticket = (list.adapter as TicketAdapter).getItem(0)!!
        // Read back from the server, this shows the attachment was sent with the ticket.
        assertEquals(1, serverTicket(ticket.requestId).attachmentCount)

        // Rows are laid out on later frames, so the looper is advanced until position 0 has a view
        // holder to click.
        pump(2_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.findViewHolderForAdapterPosition(0) != null
        }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val view = main.await(ViewTicketFragment::class.java)
        val comments = view.v<RecyclerView>(R.id.recyclerComment)
        assertTrue(pump(10_000) { comments.adapter?.itemCount == 1 })
        view.v<EditText>(R.id.editMessage).setText("Still stops")
        view.v<View>(R.id.buttonSend).performClick()
        assertTrue(pump(10_000) { comments.adapter?.itemCount == 2 })
        // The server's data lists the reply first.
        assertEquals("Still stops", serverTicket(ticket.requestId).data!!.first().message)
    }
}
