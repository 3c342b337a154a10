/*
 * Tests the search, listing, detail, recommendation and stream calls of ContentApiHandler against
 * the test server's catalogue. It then checks the -1 error for an offline device and for a closed
 * server. Most calls hand their callbacks over through ok; searchSuggestion and getSuspendContent
 * return their results directly.
 */
package com.api.request.handler

import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.genre.ContentList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ContentApiHandlerTest : HandlerTest() {

    /**
     * Lazy, so the handler is built on first use inside a test.
     */
    private val handler by lazy { ContentApiHandler(context, retrofit, prefManager, appDatabase) }

    private fun List<Content>.ids() = map { it.objectid }

    @Test
    fun searchAndSuggestions() {
        assertEquals(listOf("e-1003"), ok<List<Content>> { s, e -> handler.search("storm", null, s, e) }.ids())
        // searchSuggestion returns its list directly, filtered here to TVSHOW.
        assertEquals(listOf("e-1004"), handler.searchSuggestion("lighthouse", "TVSHOW").ids())
    }

    @Test
    fun sectionListsByUrlAndByFilter() {
        // orderby is itself a JSON string; desc on objectid reverses the ids, so m-1003 comes
        // first.
        val section = mutableMapOf<String, Any?>("objecttype" to "CONTENT", "category" to "MOVIE", "orderby" to "{\"objectid\":\"desc\"}")
        assertEquals(listOf("m-1003", "m-1002", "m-1001"), ok<List<Content>> { s, e -> handler.getContents("content", section, s, e) }.ids())
        assertEquals(2, ok<List<Content>> { s, e -> handler.getContent("content", mutableMapOf("objecttype" to "MUSIC"), s, e) }.size)
        // The same CHANEL filter gives 2 items both with page 1 and with the default page.
        assertEquals(2, ok<List<Content>> { s, e -> handler.getContentList(hashMapOf("objecttype" to "CHANEL"), s, e, page = 1) }.size)
        assertEquals(2, ok<List<Content>> { s, e -> handler.getContentList(hashMapOf("objecttype" to "CHANEL"), s, e) }.size)
        assertEquals(2, runBlocking { handler.getSuspendContent(mapOf("objecttype" to "SEASON")) }.size)
    }

    @Test
    fun detailsRelatedSeasonsAndBundles() {
        assertEquals("The Long Road", ok<Content> { s, e -> handler.getContentDetails("m-1001", mapOf(), s, e) }.title)
        // A language argument, here hi, returns the localised title of the same content.
        assertEquals("लंबी सड़क", ok<Content> { s, e -> handler.getContentDetails("m-1001", mapOf(), s, e, "hi") }.title)
        assertTrue(ok<ContentList> { s, e -> handler.getRelatedContent("e-1001", "1", s, e, null) }.data.isNotEmpty())
        // Page 1 of s-1001 lists its two seasons in order.
        assertEquals(listOf("se-1001", "se-1002"), ok<ContentList> { s, e -> handler.getSeasonData("s-1001", 1, s, e) }.data.ids())
        assertEquals(listOf("m-1001", "mu-1001"), ok<List<Content>> { s, e -> handler.getBundleList(listOf("m-1001", "mu-1001"), s, e) }.ids())
        // Three watched items go in, and the second item returned comes back with its title filled
        // in.
        val watched = listOf(FireContent("m-1001", "CONTENT"), FireContent("mu-1001", "MUSIC"), FireContent("mu-1002", "MUSIC"))
        assertEquals("Morning Raga", ok<List<FireContent>> { s, _ -> handler.getContentFireList(watched, s) }[1].title)
    }

    @Test
    fun recommendationsAndDeckingUrl() {
        assertTrue(ok<List<Content>> { s, e -> handler.getRecommendedContents("TOPRECOMMENDED", mutableMapOf(), s, e) }.isNotEmpty())
        assertEquals(server.deckingUrl(), ok<Success> { s, e -> handler.getDeckingUrl(s, e) }.value)
    }

    @Test
    fun streamOfAFreeContentAndConcurrency() {
        login()
        // After login, a free availability yields one stream; authorize, set and unset then run in
        // that order.
        assertEquals(1, ok<Stream> { s, e -> handler.getContentStream("m-1001", "av-free", null, s, e) }.streams!!.size)
        ok<Success> { s, e -> handler.authorizeStream(s, e) }
        ok<Success> { s, e -> handler.setSubscriberStream("m-1001", s, e) }
        ok<Success> { s, e -> handler.unsetSubscriberStream("m-1001", s, e) }
    }

    @Test
    fun planContentWithoutAPlanIsTheServersError() {
        // Without a login, the server answers 6301 for plan content and the handler passes that
        // code on.
        fails<Stream>(6301) { s, e -> handler.getContentStream("m-1002", "av-plan", null, s, e) }
    }

    @Test
    fun offlineAndUnreachableServerReportNoInternet() {
        offline()
        fails<List<Content>>(-1) { s, e -> handler.search("storm", null, s, e) }
        // With the server closed as well, a details call also ends in -1.
        server.close()
        fails<Content>(-1) { s, e -> handler.getContentDetails("m-1001", mapOf(), s, e) }
    }
}
