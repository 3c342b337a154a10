/*
 * Tests AvailabilityApiHandler against the test server: the availability list, the 404 for an
 * empty purchase list, and a rental that appears among purchases once it is paid.
 */
package com.api.request.handler

import com.api.db.UserAvailabilityCheck
import com.api.model.AvailabilityData
import com.api.model.Purchase
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PurchaseInfo
import com.melvebex.api.ApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AvailabilityApiHandlerTest : HandlerTest() {

    private val availability = UserAvailabilityCheck()
    /**
     * Lazy, so the handler is built on first use inside a test, not when the class is constructed.
     */
    private val handler by lazy { AvailabilityApiHandler(retrofit, prefManager, appDatabase, availability) }

    @Test
    fun availabilityListWithDetailsOfPaidOnes() {
        val list = ok<List<AvailabilityData>> { s, e -> handler.getAvailabilityList(null, s, e) }
        assertEquals(listOf("av-free", "av-plan", "av-rent"), list.map { it.availabilityid })
        // The third entry, the rental, carries two price classes, and the handler also keeps the
        // list in the shared UserAvailabilityCheck.
        assertEquals(2, list[2].priceclassdetail!!.size)
        assertEquals(list, availability.availability)
    }

    @Test
    fun noPurchaseYetIsTheServersNotFound() {
        login()
        fails<List<Purchase>>(404) { s, e -> handler.getPurchaseList(null, s, e) }
        // Even a 404 marks that subscriptions or purchases were asked for.
        assertTrue(availability.subscriptionOrPurchaseCalled)
    }

    @Test
    fun paidRentalIsInThePurchaseList() {
        login()
        val info = ok<PurchaseInfo> { s, e -> PurchaseApiHandler(prefManager, retrofit).create("m-1003", "av-rent", "pc-usd", null, s, e) }
        // The purchase is created, its info feeds the payment init, and the server then marks the
        // reference paid; only after that does page 1 hold m-1003.
        val query = PaymentInitQuery("MOBILE", "PURCHASE", "ONLINE", "").setPurchaseInfo(info)
        val init = ok<PaymentInit> { s, e ->
            PaymentApiHandler(retrofit, prefManager, appDatabase).paymentInit("CHECKOUT", query, s) { e(ApiError(it.code, it.reason)) }
        }
        server.markPaid(init.referenceId)
        assertEquals("m-1003", ok<List<Purchase>> { s, e -> handler.getPurchaseList(1, s, e) }.single().objectId)
    }
}
