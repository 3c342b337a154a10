/*
 * Tests token renewal in SessionApiHandler. It also tests renewal through
 * ContentApiHandler.authorizeStream, which goes through the TokenAuthenticator that HandlerTest
 * puts into the HTTP client.
 */
package com.api.request.handler

import com.api.model.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SessionApiHandlerTest : HandlerTest() {

    @Test
    fun deviceTokenIsRenewedAndStored() {
        val old = prefManager.deviceJWT
        // The pause of over a second before the refresh lets the new token differ from the one
        // wire() stored, which assertNotEquals requires.
        Thread.sleep(1100)
        val token = runBlocking { sessionApiHandler.refreshAuthToken(resetSession = true) }
        assertEquals(token, prefManager.deviceJWT)
        assertNotEquals(old, token)
    }

    @Test
    fun userSessionIsRenewedFromTheStoredCredentials() {
        login()
        val token = runBlocking { sessionApiHandler.refreshUserSession() }
        assertEquals(token, prefManager.sessionJWT)
    }

    @Test
    fun anExpiredSessionIsRenewedByTheTokenAuthenticator() {
        // Tokens issued during login live for one second. Setting 3600 afterwards makes the
        // renewed token last. The 2.1 s sleep lets the short-lived token expire before
        // authorizeStream runs.
        server.tokenTtl(1)
        login()
        server.tokenTtl(3600)
        val expired = prefManager.sessionJWT
        Thread.sleep(2100)
        ok<Success> { s, e -> ContentApiHandler(context, retrofit, prefManager, appDatabase).authorizeStream(s, e) }
        assertNotEquals(expired, prefManager.sessionJWT)
    }

    @Test
    fun expiredDeviceTokenAndSessionAreBothRenewed() {
        server.tokenTtl(1)
        runBlocking { sessionApiHandler.refreshAuthToken() }
        login()
        server.tokenTtl(3600)
        val expired = prefManager.deviceJWT
        Thread.sleep(2100)
        ok<Success> { s, e -> ContentApiHandler(context, retrofit, prefManager, appDatabase).authorizeStream(s, e) }
        assertNotEquals(expired, prefManager.deviceJWT)
    }
}
