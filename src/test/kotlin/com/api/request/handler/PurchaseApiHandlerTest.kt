/*
 * Checks PurchaseApiHandler after login. preCheck of m-1003 with a coupon must give a final amount
 * of 3.59 within 0.001, and create must return a purchase id. m-1001 under av-rent must fail with
 * 404.
 */
package com.api.request.handler

import com.api.model.payment.PurchaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class PurchaseApiHandlerTest : HandlerTest() {

    private val handler by lazy { PurchaseApiHandler(prefManager, retrofit) }

    @Test
    fun preCheckWithACouponAndCreate() {
        login()
        assertEquals(3.59, ok<PurchaseInfo> { s, e -> handler.preCheck("m-1003", "av-rent", "pc-usd", "WELCOME10", s, e) }.finalAmount!!, 0.001)
        assertNotNull(ok<PurchaseInfo> { s, e -> handler.create("m-1003", "av-rent", "pc-usd", null, s, e) }.purchaseId)
    }

    @Test
    fun contentNotSoldUnderTheAvailabilityIsTheServersError() {
        login()
        fails<PurchaseInfo>(404) { s, e -> handler.preCheck("m-1001", "av-rent", null, null, s, e) }
    }
}
