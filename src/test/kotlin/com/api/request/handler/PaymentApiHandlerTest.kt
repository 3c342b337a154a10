/*
 * Drives PaymentApiHandler through the handlers that HandlerTest wires. pay() logs in, creates a
 * basic-monthly subscription and starts a payment on the named gateway. The card test polls the
 * status, marks the reference paid on the server, then reads the saved card back through a
 * captcha. The in-app test confirms the payment with a store receipt. The last test checks the
 * server's error when the query carries no subscription.
 */
package com.api.request.handler

import com.api.db.UserAvailabilityCheck
import com.api.model.Captcha
import com.api.model.Success
import com.api.model.payment.CardDetails
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.payment.credentials.InAppCredential
import com.melvebex.api.ApiError
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentApiHandlerTest : HandlerTest() {

    private val handler by lazy { PaymentApiHandler(retrofit, prefManager, appDatabase) }

    /** Subscribes to the basic plan and starts paying its bill on gateway. */
    private fun pay(gateway: String): PaymentInit {
        login()
        val subscription = ok<Subscription> { s, e ->
            SubscriptionApiHandler(prefManager, retrofit, appDatabase, UserAvailabilityCheck())
                .createSubscription(TransactionPurpose.SUBSCRIPTION, "basic-monthly", null, null, null, s, e)
        }
        val query = PaymentInitQuery("MOBILE", "SUBSCRIPTION", "ONLINE", "").setSubscription(subscription)
        // paymentInit hands failures to an error lambda with its own type. The lambda rebuilds
        // them as an ApiError from code and reason, so ok() can detect a failure.
        return ok { s, e -> handler.paymentInit(gateway, query, s) { e(ApiError(it.code, it.reason)) } }
    }

    @Test
    fun cardPaymentAndTheSavedCard() {
        val init = pay("CHECKOUT")
        assertEquals(listOf("CHECKOUT", "GOOGLE", "TELCO", "STCBAHRAIN"), ok<List<Gateway>> { s, e -> handler.fetchGateways("basic-monthly", s, e) }.map { it.gatewayid })
        // The status is read before markPaid, so the server still reports the new reference as
        // PENDING.
        assertEquals("PENDING", ok<PaymentStatus> { s, e -> handler.getPaymentStatus(init.referenceId, "CHECKOUT", null, s, e) }.paymentStatus)
        server.markPaid(init.referenceId)
        // The captcha's answer comes from the server by its reference id. getCardDetails needs
        // both the answer and the id.
        val captcha = ok<Captcha> { s, e -> SubscriberApiHandler(context, retrofit, prefManager).getCaptcha(s, e) }.referenceid!!
        assertEquals("4242", ok<CardDetails?> { s, e -> handler.getCardDetails(server.captchaText(captcha)!!, captcha, s, e) }!!.carddetails!!.last4)
    }

    @Test
    fun inAppPaymentIsConfirmedWithTheStoreReceipt() {
        val init = pay("GOOGLE")
        val credential = init.data as InAppCredential
        val status = ok<PaymentStatus> { s, e ->
            handler.confirmInAppPayment(credential.confirmUrl!!, init.referenceId, credential.copy(receipt = "store-receipt-1"), s) { e(ApiError(it.code, it.reason)) }
        }
        assertEquals("PENDING", status.paymentStatus)
        assertEquals(status, ok<PaymentStatus> { s, e -> handler.getPaymentStatus(credential.paymentId.toString(), s, e) })
    }

    @Test
    fun nothingToPayIsTheServersError() {
        login()
        // Unlike pay(), this query has no setSubscription call, so there is nothing to bill.
        // outcome() is cast straight to ApiError.
        val query = PaymentInitQuery("MOBILE", "SUBSCRIPTION", "ONLINE", "")
        val error = outcome<PaymentInit> { s, e -> handler.paymentInit("CHECKOUT", query, s) { e(ApiError(it.code, it.reason)) } } as ApiError
        assertEquals(6404, error.code)
    }
}
