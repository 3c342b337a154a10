/*
 * Tests how ConfigApiHandler fetches the app config, the decking config and the FAQ from URLs the
 * test server gives, and the error it reports when offline.
 */
package com.api.request.handler

import com.api.model.FaqList
import com.api.model.config.Config
import com.api.model.deckingconfig.DeckingConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigApiHandlerTest : HandlerTest() {

    private val handler by lazy { ConfigApiHandler(context, prefManager, retrofit) }

    @Test
    fun appConfig() {
        // The fallback to the alternate URL is StartTest's, through the splash.
        val config = ok<Config> { s, e -> handler.getAppConfig(false, server.configUrl(), server.alternateConfigUrl(), s, e) }
        // A providerId of vlive shows the server's config body was parsed.
        assertEquals("vlive", config.providerDetails?.providerId)
    }

    @Test
    fun deckingConfig() {
        val decking = ok<DeckingConfig> { s, e -> handler.fetchDeckingConfig(server.deckingUrl(), s, e) }
        assertTrue(decking.screens!!.isNotEmpty())
    }

    @Test
    fun faq() {
        assertTrue(ok<FaqList> { s, e -> handler.getFaq(server.faqUrl(), s, e) }.data!!.isNotEmpty())
    }

    @Test
    fun offlineConfigReportsNoInternet() {
        offline()
        // With the device offline, the handler reports -1 instead of a server code.
        fails<Config>(-1) { s, e -> handler.getAppConfig(false, server.configUrl(), server.alternateConfigUrl(), s, e) }
    }
}
