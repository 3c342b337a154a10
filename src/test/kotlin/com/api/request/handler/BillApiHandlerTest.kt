/*
 * Checks that a new subscription produces one unpaid bill, whose id the subscription carries.
 */
package com.api.request.handler

import com.api.db.UserAvailabilityCheck
import com.api.model.bill.Bill
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import org.junit.Assert.assertEquals
import org.junit.Test

class BillApiHandlerTest : HandlerTest() {

    @Test
    fun aNewPaidSubscriptionIsBilled() {
        login()
        val handler = BillApiHandler(context, retrofit, prefManager)
        // Before the subscription exists, the bill list comes back as a 404.
        fails<List<Bill>>(404) { s, e -> handler.getBillList(null, s, e) }
        val subscriptions = SubscriptionApiHandler(prefManager, retrofit, appDatabase, UserAvailabilityCheck())
        val subscription = ok<Subscription> { s, e -> subscriptions.createSubscription(TransactionPurpose.SUBSCRIPTION, "basic-monthly", null, null, null, s, e) }
        // After the subscription is created, page 1 holds exactly one bill, linked by billId and
        // still UNPAID.
        val bill = ok<List<Bill>> { s, e -> handler.getBillList(1, s, e) }.single()
        assertEquals(subscription.billId, bill.billId)
        assertEquals("UNPAID", bill.billStatus)
    }
}
