package com.api.request

import com.api.db.AppDatabase
import com.api.isJwtTokenValid
import com.api.jwt
import com.api.request.handler.SessionApiHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Answers a 401 by renewing the token the request failed with (the device token when it has expired or no
 * user session was sent, the user session when a logged-in user's session was sent) and retrying once.
 */
@Singleton
class TokenAuthenticator @Inject constructor(
    private val sessionApiHandler: SessionApiHandler,
    private val appDatabase: AppDatabase
) : Authenticator {

    private val refreshing = ThreadLocal<Boolean>()

    override fun authenticate(route: Route?, response: Response): Request? {
        // The refresh calls themselves may run through this authenticator: never nest, retry once.
        if (refreshing.get() == true || response.priorResponse() != null) return null
        refreshing.set(true)
        try {
            val request = response.request()
            val retry = request.newBuilder()
            // The session renewal call itself fails only on the device token; an expired device token is renewed first.
            val session = request.header(AuthInterceptor.X_SESSION)
                ?.takeIf { appDatabase.isLoggedIn() && !request.url().encodedPath().endsWith("subscriber/session") }
            val deviceValid = jwt(request.header(AuthInterceptor.AUTHORIZATION)?.substringAfter(' ')).isJwtTokenValid()
            if (session == null || !deviceValid) {
                val token = runBlocking { sessionApiHandler.refreshAuthToken() } ?: return null
                retry.header(AuthInterceptor.AUTHORIZATION, "${AuthInterceptor.BEARER} $token")
            }
            if (session != null && (deviceValid || !jwt(session).isJwtTokenValid())) {
                retry.header(AuthInterceptor.X_SESSION, runBlocking { sessionApiHandler.refreshUserSession() } ?: return null)
            }
            return retry.build()
        } finally {
            refreshing.remove()
        }
    }
}
