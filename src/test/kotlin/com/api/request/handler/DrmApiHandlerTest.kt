/*
 * Checks DrmApiHandler.fetchDrmTokenAsync: with NO as the last argument it returns a JWT whose
 * objectid claim is the content id. With YES and no login it fails with 6066.
 */
package com.api.request.handler

import com.api.jwt
import org.junit.Assert.assertEquals
import org.junit.Test

class DrmApiHandlerTest : HandlerTest() {

    private val handler by lazy { DrmApiHandler(prefManager, retrofit) }

    @Test
    fun tokenForAFreeContent() {
        val token = ok<String> { s, e -> handler.fetchDrmTokenAsync("m-1001", "pk-m-1001", "WIDEVINE", "av-free", "NO", s, e) }
        assertEquals("m-1001", jwt(token)!!.getClaim("objectid").asString())
    }

    @Test
    fun downloadNeedsALogin() {
        fails<String>(6066) { s, e -> handler.fetchDrmTokenAsync("m-1001", "pk-m-1001", "WIDEVINE", "av-free", "YES", s, e) }
    }
}
