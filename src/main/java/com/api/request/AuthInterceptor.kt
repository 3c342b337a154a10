package com.api.request

import com.api.db.AppDatabase
import com.api.db.PrefManager
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Authenticates each request: the device token as "Authorization: Bearer <token>" and, while a
 * user session exists, the session token as "X-SESSION" (login reads the subscriber with it
 * before the subscriber is saved). Headers the request already has are kept.
 */
@Singleton
class AuthInterceptor @Inject constructor(
    private val prefManager: PrefManager,
    private val appDatabase: AppDatabase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val deviceJWT = prefManager.deviceJWT
        if (!deviceJWT.isNullOrEmpty() && request.header(AUTHORIZATION) == null) {
            builder.header(AUTHORIZATION, "$BEARER $deviceJWT")
        }
        val sessionJWT = prefManager.sessionJWT
        if (!sessionJWT.isNullOrEmpty() && request.header(X_SESSION) == null) {
            builder.header(X_SESSION, sessionJWT)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
        const val X_SESSION = "X-SESSION"
    }
}
