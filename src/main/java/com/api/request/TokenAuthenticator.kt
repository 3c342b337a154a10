package com.api.request

import com.api.db.AppDatabase
import com.api.request.handler.SessionApiHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Answers a 401 by renewing the token the request failed with (the user session when it carried
 * one and a user is logged in, else the device token) and retrying once with the new token.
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
            return if (request.header(AuthInterceptor.X_SESSION) != null && appDatabase.isLoggedIn()) {
                runBlocking { sessionApiHandler.refreshUserSession() }
                    ?.let { request.newBuilder().header(AuthInterceptor.X_SESSION, it).build() }
            } else {
                runBlocking { sessionApiHandler.refreshAuthToken() }
                    ?.let { request.newBuilder().header(AuthInterceptor.AUTHORIZATION, "${AuthInterceptor.BEARER} $it").build() }
            }
        } finally {
            refreshing.remove()
        }
    }
}
