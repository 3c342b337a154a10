/*
 * Tests SubscriptionApiHandler with the trial-week plan after login. The UserAvailabilityCheck is
 * held in a field and handed to the handler, so the test can check that getSubscribedPlans stores
 * its list there.
 */
package com.api.request.handler

import com.api.db.UserAvailabilityCheck
import com.api.model.Success
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.plan.Plan
import com.api.model.plan.PlanStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class SubscriptionApiHandlerTest : HandlerTest() {

    private val availability = UserAvailabilityCheck()
    private val handler by lazy { SubscriptionApiHandler(prefManager, retrofit, appDatabase, availability) }

    @Test
    fun trialPreCheckSubscribeListAndCancel() {
        login()
        val purpose = TransactionPurpose.SUBSCRIPTION
        // preCheck reports NEW for a plan not yet taken, and creating the subscription moves it to
        // ONTRIAL.
        assertEquals(PlanStatus.NEW, ok<Subscription> { s, e -> handler.preCheckSubscription(purpose, "trial-week", null, null, s, e) }.subscriptionstatus)
        assertEquals(PlanStatus.ONTRIAL, ok<Subscription> { s, e -> handler.createSubscription(purpose, "trial-week", null, null, null, s, e) }.subscriptionstatus)
        val plans = ok<List<Plan>> { s, e -> handler.getSubscribedPlans(1, 10, null, s, e) }
        assertEquals(listOf("trial-week"), plans.map { it.planid })
        assertEquals(plans, availability.subscribedPlan)
        // updateSubscription takes the reason after the callbacks. Its Success.value carries the
        // new status.
        assertEquals("CANCELLED", ok<Success> { s, e -> handler.updateSubscription("trial-week", "CANCELLED", s, e, "Too expensive") }.value)
    }

    @Test
    fun aRunningPlanCannotBeTakenAgain() {
        login()
        ok<Subscription> { s, e -> handler.createSubscription(TransactionPurpose.SUBSCRIPTION, "trial-week", null, null, null, s, e) }
        // A second preCheck on a plan that was already created must fail with 6502.
        fails<Subscription>(6502) { s, e -> handler.preCheckSubscription(TransactionPurpose.SUBSCRIPTION, "trial-week", null, null, s, e) }
    }
}
