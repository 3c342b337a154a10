/*
 * Checks isJwtTokenValid against tokens built in the test with an exp claim in seconds.
 */
package com.api

import android.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JWTUtilsTest {

    private fun token(expiresAt: Long): String {
        // Base64url without padding or line breaks is the encoding JWT parts use.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part("""{"sub":"s1","exp":$expiresAt}""") + ".c2ln"
    }

    @Test
    fun aTokenIsValidUntilItExpires() {
        // exp is in seconds, so milliseconds are divided by 1000; an hour either side keeps the
        // outcome clear-cut.
        val now = System.currentTimeMillis() / 1000
        assertTrue(isJwtTokenValid(token(now + 3600)))
        assertFalse(isJwtTokenValid(token(now - 3600)))
        assertFalse(isJwtTokenValid("not-a-token"))
    }
}
