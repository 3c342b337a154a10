/*
 * Decodes JWTs and checks their expiry.
 */
package com.api

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT

fun jwt(
    authToken: String?
): JWT? {
    authToken ?: return null
    // Returns null for a null token or one that fails to decode.
    return try { JWT(authToken) } catch (e: DecodeException) { null }
}
fun isJwtTokenValid(
    authToken: String?
): Boolean {
    // A null token counts as valid, but an undecodable or expired one does not. isExpired(0)
    // allows no leeway.
    authToken ?: return true
    val jwt = try { JWT(authToken) } catch (e: DecodeException) { null }
    return jwt != null && jwt.isExpired(0).not()
}
fun JWT?.isJwtTokenValid(): Boolean {
    return this != null && this.isExpired(0).not()
}
