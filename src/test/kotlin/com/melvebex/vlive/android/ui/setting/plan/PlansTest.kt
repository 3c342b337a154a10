/*
 * Drives the plans screen in Robolectric against the stub backend. open builds the main activity,
 * can wait for it to load a subscribed plan, then shows PlansFragment and waits for its pager to
 * list plans. shown, button and cancel read the fields that open sets, so they must come after it.
 * subscribe and status call the backend directly, so a test can create a subscription before the
 * screen opens and read the server's record after a click.
 */
package com.melvebex.vlive.android.ui.setting.plan

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.api.db.UserAvailabilityCheck
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.plan.Plan
import com.api.model.plan.PlanStatus
import com.api.request.handler.HandlerTest
import com.api.request.handler.PaymentApiHandler
import com.api.request.handler.SubscriptionApiHandler
import com.melvebex.api.ApiError
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.payment.dialog.CancellationDialog
import com.melvebex.vlive.android.ui.setting.plan.adapter.PlanAdapter
import com.melvebex.vlive.android.util.navigate
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The plans screen against the stub backend: the list, cancelling and reactivating, a trial. */
class PlansTest : HandlerTest() {

    private lateinit var main: MainActivity
    private lateinit var plans: PlansFragment

    /**
     * Lazy, so it is created on first use inside a test and reads prefManager, retrofit and
     * appDatabase as they are at that point.
     */
    private val subscriptions by lazy { SubscriptionApiHandler(prefManager, retrofit, appDatabase, UserAvailabilityCheck()) }

    /** The main screen (which loads the user's subscriptions), then the plans screen from the menu. */
    private fun open(subscribed: Boolean = false) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Waits up to 10 s for the main screen to hold a subscribed plan, so the plans screen
        // opened next already sees it; the assertion fails otherwise.
        if (subscribed) assertTrue(pump(10_000) { main.userAvailability.subscribedPlan != null })
        plans = PlansFragment.newInstance()
        navigate(main.supportFragmentManager, R.id.mainContainer, plans, true, true)
        assertTrue(pump(10_000) { shown().isNotEmpty() })
    }

    /**
     * Gives an empty list while the pager, its adapter or its list is missing, so the wait in open
     * keeps polling instead of throwing.
     */
    private fun shown() = (plans.fragmentPlansBinding.viewPagerPlan?.adapter as? PlanAdapter)?.currentList.orEmpty()

    private fun button(id: Int) = plans.requireView().findViewById<TextView>(id)!!

    /** Subscribes to planId as the payment screen does and, for a paid plan, pays its bill (the test's own call). */
    private fun subscribe(planId: String) {
        val subscription = ok<Subscription> { s, e ->
            subscriptions.createSubscription(TransactionPurpose.SUBSCRIPTION, planId, null, null, null, s, e)
        }
        // Only a PENDING subscription is billed here; any other status leaves the subscription as
        // it was created.
        if (subscription.subscriptionstatus != PlanStatus.PENDING) return
        val query = PaymentInitQuery("MOBILE", "SUBSCRIPTION", "ONLINE", "").setSubscription(subscription)
        val init = ok<PaymentInit> { s, e ->
            PaymentApiHandler(retrofit, prefManager, appDatabase).paymentInit("STCBAHRAIN", query, s) { e(ApiError(it.code, it.reason)) }
        }
        // markPaid has to answer true for the bill's reference, or the setup fails.
        assertTrue(server.markPaid(init.referenceId))
    }

    /** The plan's subscription status as the server records it (none: the server finds no subscription). */
    private fun status(planId: String) = (outcome<List<Plan>> { s, e -> subscriptions.getSubscribedPlans(1, null, null, s, e) } as? List<*>)
        ?.filterIsInstance<Plan>()?.firstOrNull { it.planid == planId }?.planStatus

    /** Cancels through the reason sheet, picking the first reason. */
    private fun cancel() {
        // The screen's buttons take one click a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        button(R.id.buttonCancel).performClick()
        var sheet: CancellationDialog? = null
        // Polls the parent fragment manager for the reason sheet and keeps it in sheet; the
        // assertion fails if none appears within 5 s.
        assertTrue(pump(5_000) { plans.parentFragmentManager.fragments.filterIsInstance<CancellationDialog>().firstOrNull().also { sheet = it } != null })
        sheet!!.requireView().findViewById<Spinner>(R.id.spinnerReason)!!.setSelection(1)
        sheet!!.requireView().findViewById<View>(R.id.buttonSubmit)!!.performClick()
    }

    @Test
    fun theServedPlansAreListed() {
        open()
        // The backend serves exactly these three plans, in this order.
        assertEquals(listOf("Basic", "Premium", "Free week"), shown().map { it?.planname })
        assertEquals(View.VISIBLE, button(R.id.buttonSubscribe).visibility)
    }

    @Test
    fun aPaidPlanShowsAsSubscribedAndIsCancelledThenReactivated() {
        login()
        // Subscribes before open, so the main screen finds the plan when it loads the user's
        // subscriptions.
        subscribe("basic-monthly")
        open(subscribed = true)
        // Exactly one entry: once subscribed, the pager lists only the subscribed plan, and lists
        // it as ACTIVE.
        assertEquals(listOf(PlanStatus.ACTIVE), shown().map { it?.subscriptionstatus })
        assertTrue(pump(5_000) { button(R.id.buttonCancel).visibility == View.VISIBLE })
        cancel()
        // Checked on the server, not on the screen: status polls the backend until the
        // cancellation is recorded.
        assertTrue(pump(10_000) { status("basic-monthly") == PlanStatus.CANCELLED })
        // The cancelled plan, opened again, offers to reactivate it.
        open(subscribed = true)
        assertTrue(pump(5_000) { button(R.id.buttonReActive).visibility == View.VISIBLE })
        button(R.id.buttonReActive).performClick()
        assertTrue(pump(10_000) { status("basic-monthly") == PlanStatus.ACTIVE })
    }

    @Test
    fun aTrialStartsAndIsCancelled() {
        login()
        open()
        // Pages straight to the trial plan without smooth scrolling, so the trial button can
        // appear for it.
        plans.fragmentPlansBinding.viewPagerPlan!!.setCurrentItem(shown().indexOfFirst { it?.planid == "trial-week" }, false)
        assertTrue(pump(5_000) { button(R.id.buttonStartTrail).visibility == View.VISIBLE })
        button(R.id.buttonStartTrail).performClick()
        assertTrue(pump(10_000) { status("trial-week") == PlanStatus.ONTRIAL })
        // The trial is cancelled with the same cancel button, which is told apart by its tag
        // matching the cancel_trial string.
        assertTrue(pump(10_000) { button(R.id.buttonCancel).visibility == View.VISIBLE && button(R.id.buttonCancel).tag == main.getString(R.string.cancel_trial) })
        cancel()
        assertTrue(pump(10_000) { status("trial-week") == PlanStatus.CANCELLED })
    }
}
