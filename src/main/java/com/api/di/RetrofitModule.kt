/*
 * Builds the HTTP stack that Dagger injects: a trust manager and a logging interceptor feed one
 * singleton OkHttpClient, which Retrofit wraps with the app's Gson and a call adapter. Requests
 * pass the auth interceptor and then the logging interceptor. OkHttp hands authentication
 * challenges (401 replies) to the token authenticator. Retrofit itself is unscoped, so each
 * injection builds a new Retrofit over the same client.
 */
package com.api.di

import android.content.Context
import com.api.request.AuthInterceptor
import com.api.request.TokenAuthenticator
import com.google.gson.Gson
import com.melvebex.api.coroutines.NetworkResponseCallAdapterFactory
import com.melvebex.api.session.CookieGenerator
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.inject.scope.BaseURL
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@Module
class RetrofitModule {

    /**
     * BASIC logs the request line and the response status, size and time, but not headers or
     * bodies.
     */
    @Provides
    @Singleton
    fun providesLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /** The platform's default trust manager (the system's CA certificates). */
    @Provides
    @Singleton
    fun providesTrustManager(): X509TrustManager {
        // A null KeyStore selects the system's default CA store; first() throws if no X509 manager
        // comes back.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Unscoped, so each injection gets a new CookieGenerator.
     */
    @Provides
    fun providesCookieGenerator(@AppContext context: Context): CookieGenerator = CookieGenerator(context)

    @Provides
    @Singleton
    fun providesOkHttpClient(
        @AppContext @Suppress("UNUSED_PARAMETER") context: Context,
        loggingInterceptor: HttpLoggingInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        authInterceptor: AuthInterceptor,
        trustManager: X509TrustManager,
        cookieGenerator: CookieGenerator
    ): OkHttpClient {
        // OkHttp needs the trust manager behind the socket factory, so the SSL context and the
        // builder share the same one.
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        return OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .cookieJar(cookieGenerator)
            .authenticator(tokenAuthenticator)
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    fun providesRetrofit(@BaseURL baseUrl: String, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(NetworkResponseCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
}
