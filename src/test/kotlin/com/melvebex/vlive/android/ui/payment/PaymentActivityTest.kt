/*
 * Drives PaymentActivity under Robolectric against the stub backend, using the login, server,
 * retrofit and EMAIL members inherited from HandlerTest, and checks what each payment route leaves
 * on the server. Every test calls open() first; the helpers then find a gateway row by its label,
 * tap Pay, take the activity the screen started for a result, run that activity and hand its
 * result back with receiveResult, as the system would. The outcome is read from the server through
 * the API handlers, with subscription() for the plan's status and plays() for the DRM token. So
 * each test checks both the screen's reaction and the backend's state. The server's markPaid and
 * lastOtp hooks stand in for the gateway confirming payment and for the code sent to the
 * subscriber.
 */
package com.melvebex.vlive.android.ui.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.api.db.UserAvailabilityCheck
import com.api.model.payment.credentials.StcBahrainCredential
import com.api.model.plan.Plan
import com.api.model.plan.PlanStatus
import com.api.request.handler.DrmApiHandler
import com.api.request.handler.HandlerTest
import com.api.request.handler.PlanApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.ui.payment.dialog.PaymentStatusBottomSheet
import com.melvebex.vlive.android.ui.payment.dialog.VerifyOtpDialog
import com.melvebex.vlive.android.ui.payment.gateway.checkout.GWCheckout
import com.melvebex.vlive.android.ui.payment.gateway.stc.StcBahrainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The payment screen against the stub backend: coupons, a gateway page paid or not, card checkout and store billing. */
class PaymentActivityTest : HandlerTest() {

    /**
     * Set only by open(); every helper reads it, so open() has to run before any of them.
     */
    private lateinit var screen: PaymentActivity

    /** Logs in and opens the payment screen for the basic plan, as the plans screen does. */
    private fun open() {
        login()
        // The success callback receives a nullable list, so !! turns a null into a failure here,
        // and first() fails the test with NoSuchElementException on an empty list.
        val plan = ok<List<Plan>> { s, e -> PlanApiHandler(retrofit, prefManager, appDatabase).getPlanDetail("basic-monthly", { s(it!!) }, e) }.first()
        val intent = Intent(context, PaymentActivity::class.java).putExtra(PaymentActivity.KEY_PLAN, plan)
        // setup() carries the activity through create, start and resume, so it begins loading
        // gateways and prices at once.
        screen = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().visible().get()
        // Both the gateway list and the total arrive asynchronously, so the test polls for them;
        // without this wait, gateway() finds no row and the Pay flows would start too early.
        assertTrue(pump(10_000) { gateway("STC Bahrain") != null && text(R.id.textTotal).isNotEmpty() })
    }

    /**
     * The !! makes a missing id fail right at the lookup instead of as a later null error.
     */
    private fun <T : View> v(id: Int): T = screen.findViewById<T>(id)!!

    private fun text(id: Int) = v<TextView>(id).text.toString()

    /**
     * Only the rows the RecyclerView has bound as children are scanned, so a row that is not laid
     * out reads as null. The label must equal the radio button's text exactly, and a row without
     * radioButtonGateway throws.
     */
    private fun gateway(name: String): View? = v<ViewGroup>(R.id.recyclerViewPaymentGateway).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.radioButtonGateway)!! }.firstOrNull { it.text == name }
    }

    /**
     * Applying a coupon is answered asynchronously, so callers poll the total or the message
     * afterwards.
     */
    private fun coupon(code: String) {
        v<TextView>(R.id.editTextCoupon).text = code
        v<View>(R.id.button_apply_coupon).performClick()
    }

    /** Pays on the STC gateway page; paid says whether the gateway took the money first. */
    private fun payOnGatewayPage(paid: Boolean): PaymentStatusBottomSheet {
        gateway("STC Bahrain")!!.performClick()
        v<View>(R.id.buttonPay).performClick()
        // Pay reaches the gateway only after a server round trip, so the test waits until a
        // start-for-result is queued.
        assertTrue(pump(10_000) { shadowOf(screen).peekNextStartedActivityForResult() != null })
        // Unlike peek, this takes the queued entry off the list.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(StcBahrainActivity.REQUEST_CODE, started.requestCode)
        // The credential is the extra the screen sends to the gateway page, and it carries the
        // payment URL whose last segment is the reference.
        val credential = started.intent.getParcelableExtra<StcBahrainCredential>(StcBahrainActivity.STCBAHRAIN_KEY_CREDENTIALS)!!
        // The reference is the URL's last path segment; for a URL ending "/r-1", markPaid gets
        // "r-1". With paid false, the server keeps the payment unpaid.
        if (paid) assertTrue(server.markPaid(credential.paymentUrl!!.substringAfterLast('/')))
        // The gateway page returns to its callback address.
        val page = Robolectric.buildActivity(StcBahrainActivity::class.java, started.intent).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        // The return address is the same in both outcomes, so the paid or unpaid result comes from
        // the server's state and not from code=0.
        shadowOf(web).webViewClient.onPageFinished(web, "https://vcharge.example/return?code=0")
        // Delivers the page's result code and data under the original request, as onActivityResult
        // would on a device.
        shadowOf(screen).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // The status sheet appears only after the screen has checked the payment, so its contents
        // reflect the server's answer.
        assertTrue(pump(10_000) { screen.supportFragmentManager.fragments.any { it is PaymentStatusBottomSheet } })
        return screen.supportFragmentManager.fragments.filterIsInstance<PaymentStatusBottomSheet>().first()
    }

    /**
     * Page 1 of the subscribed plans, filtered to basic-monthly; first throws if the plan is
     * absent, and opening the screen leaves it there as PENDING.
     */
    private fun subscription() = ok<List<Plan>> { s, e ->
        SubscriptionApiHandler(prefManager, retrofit, appDatabase, UserAvailabilityCheck()).getSubscribedPlans(1, null, null, s, e)
    }.first { it.planid == "basic-monthly" }

    /** Whether the plan's episode may be played: the server's DRM token for it. */
    private fun plays() = outcome<String> { s, e ->
        DrmApiHandler(prefManager, retrofit).fetchDrmTokenAsync("e-1002", "pk-e-1002", "WIDEVINE", "av-plan", "NO", s, e)
    } is String

    @Test
    fun paidOnTheGatewayPageTheSubscriptionRunsAndItsContentPlays() {
        open()
        // Before any payment, the server gives no DRM token for the episode.
        assertTrue(!plays())
        val sheet = payOnGatewayPage(paid = true)
        // Continue-watching closes the screen with RESULT_OK, which the next two asserts check.
        sheet.requireView().findViewById<View>(R.id.button_continue_watch)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        assertEquals(PlanStatus.ACTIVE, subscription().planStatus)
        assertTrue(plays())
    }

    @Test
    fun unpaidGatewayResultLeavesItUnsubscribed() {
        open()
        val sheet = payOnGatewayPage(paid = false)
        // An unpaid result hides the continue button, so the screen stays open instead of
        // finishing as a success.
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.button_continue_watch)!!.visibility)
        assertTrue(!screen.isFinishing)
        assertEquals(PlanStatus.PENDING, subscription().planStatus)
        assertTrue(!plays())
    }

    @Test
    fun couponAppliedAndRefused() {
        open()
        // Before any coupon, the total is the plan's price.
        assertEquals("USD 5", text(R.id.textTotal))
        coupon("WELCOME10")
        // WELCOME10 takes 0.50 off, so 5 becomes 4.50.
        assertTrue(pump(10_000) { text(R.id.textTotal) == "USD 4.50" })
        coupon("NOSUCHCODE")
        assertTrue(pump(10_000) { text(R.id.textCouponAppliedMessage) == "Invalid coupon code" })
        // A refused code leaves the total that the earlier coupon set.
        assertEquals("USD 4.50", text(R.id.textTotal))
    }

    /** The card form stand-in never tokenises a card: leaving it returns unpaid. */
    @Test
    fun cardCheckoutLeftWithoutACardLeavesItUnpaid() {
        open()
        gateway("Credit or debit card")!!.performClick()
        v<View>(R.id.buttonPay).performClick()
        assertTrue(pump(10_000) { shadowOf(screen).peekNextStartedActivityForResult() != null })
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GWCheckout.REQUEST_CODE, started.requestCode)
        val checkout = Robolectric.buildActivity(GWCheckout::class.java, started.intent).setup().get()
        // Leaving the card form without a card finishes it with a result that is not a payment.
        checkout.onBackPressed()
        assertTrue(checkout.isFinishing)
        shadowOf(screen).receiveResult(started.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        // The screen reports that result as a cancellation through a toast.
        assertEquals(screen.getString(R.string.payment_cancelled), ShadowToast.getTextOfLatestToast())
        assertEquals(PlanStatus.PENDING, subscription().planStatus)
        assertTrue(!plays())
    }

    /** The phone bill takes the code sent to the subscriber; its billing stand-in leaves the payment unpaid until markPaid. */
    @Test
    fun phoneBillLeftUnpaidOnARightCodeAndPaidAfterMarkPaid() {
        open()
        gateway("Pay with your phone bill")!!.performClick()
        v<View>(R.id.buttonPay).performClick()
        assertTrue(pump(10_000) { screen.supportFragmentManager.fragments.any { it is VerifyOtpDialog } })
        val otp = screen.supportFragmentManager.fragments.filterIsInstance<VerifyOtpDialog>().single().requireView()
        // A code that is surely wrong: the last OTP plus one, wrapped to six digits, so "000123"
        // gives "000124" and "999999" gives "000000".
        otp.findViewById<TextView>(R.id.otpView)!!.text = "%06d".format((server.lastOtp(EMAIL)!!.toInt() + 1) % 1_000_000)
        otp.findViewById<View>(R.id.buttonVerify)!!.performClick()
        // The server refuses the wrong code, and the dialog stays open for another try.
        assertTrue(pump(10_000) { ShadowToast.getTextOfLatestToast() == "Invalid or expired OTP" })
        otp.findViewById<TextView>(R.id.otpView)!!.text = server.lastOtp(EMAIL)
        otp.findViewById<View>(R.id.buttonVerify)!!.performClick()
        assertTrue(pump(10_000) { screen.supportFragmentManager.fragments.any { it is PaymentStatusBottomSheet } })
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<PaymentStatusBottomSheet>().first()
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.button_continue_watch)!!.visibility)
        assertEquals(PlanStatus.PENDING, subscription().planStatus)
        // The payment reference lives only in the activity's private referenceId field, so it is
        // read by reflection; the cast fails if the field is null.
        val reference = PaymentActivity::class.java.getDeclaredField("referenceId").apply { isAccessible = true }.get(screen) as String
        assertTrue(server.markPaid(reference))
        // markPaid alone turns the subscription active, with no further action on the screen.
        assertEquals(PlanStatus.ACTIVE, subscription().planStatus)
    }

    @Test
    fun storeBillingStandInAnswersUnpaid() {
        open()
        gateway("Google Play")!!.performClick()
        v<View>(R.id.buttonPay).performClick()
        // Any toast counts as the billing answer; its text is not checked.
        assertTrue(pump(10_000) { ShadowToast.getLatestToast() != null })
        assertEquals(PlanStatus.PENDING, subscription().planStatus)
        assertTrue(!plays())
    }
}
