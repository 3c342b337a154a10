package com.api.request.handler

import android.content.Context
import android.net.ConnectivityManager
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.di.GsonModule
import com.api.di.PersistenceModule
import com.api.di.RetrofitModule
import com.api.model.LoginType
import com.api.model.Success
import com.api.model.subscriber.Subscriber
import com.api.request.AuthInterceptor
import com.api.request.TokenAuthenticator
import com.melvebex.api.ApiError
import com.melvebex.stub.StubServer
import com.melvebex.vlive.android.BuildConfig
import com.melvebex.vlive.android.injection.module.ConfigModule
import com.melvebex.vlive.android.injection.module.SERVER_PROPERTY
import com.melvebex.vlive.android.injection.module.serverUrl
import com.melvebex.vlive.android.tools.device
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import javax.inject.Provider

/**
 * Starts the stand-in backend, points the app at it (vlive.server) and wires the handlers as Dagger does (ConfigModule,
 * com.api.di modules, AuthInterceptor, TokenAuthenticator), then fetches the app config and a device token as the
 * splash screen does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class HandlerTest {

    val context: Context = RuntimeEnvironment.getApplication()
    lateinit var server: StubServer
    lateinit var prefManager: PrefManager
    lateinit var appDatabase: AppDatabase
    lateinit var sessionApiHandler: SessionApiHandler
    lateinit var retrofit: Provider<Retrofit>

    /** The backend the app was pointed at before (the shared one of the app tests), given back after each test. */
    private var previousServer: String? = null

    @Before
    fun wire() {
        previousServer = System.getProperty(SERVER_PROPERTY)
        server = StubServer.start()
        System.setProperty(SERVER_PROPERTY, server.baseUrl())
        device()
        val persistence = PersistenceModule()
        prefManager = persistence.providesPrefManage(context)
        appDatabase = persistence.providesAppDatabase(persistence.provideDbbHelper(context))
        val module = RetrofitModule()
        val logging = module.providesLoggingInterceptor()
        val auth = AuthInterceptor(prefManager, appDatabase)
        val baseUrl = Provider { ConfigModule().providesBaseUrl() }
        sessionApiHandler = SessionApiHandler(context, baseUrl, logging, auth, prefManager, appDatabase)
        val client = module.providesOkHttpClient(context, logging, TokenAuthenticator(sessionApiHandler, appDatabase), auth,
            module.providesTrustManager(), module.providesCookieGenerator(context))
        val gson = GsonModule().providesGson()
        retrofit = Provider { module.providesRetrofit(baseUrl.get(), client, gson) }
        prefManager.appConfig = ok { s, e ->
            ConfigApiHandler(context, prefManager, retrofit).getAppConfig(false, serverUrl(BuildConfig.APP_CONFIG), serverUrl(BuildConfig.APP_ALTERNATE_CONFIG), s, e)
        }
        assertTrue(runBlocking { sessionApiHandler.refreshAuthToken() } != null)
    }

    @After
    fun stop() {
        server.close()
        previousServer?.let { System.setProperty(SERVER_PROPERTY, it) } ?: System.clearProperty(SERVER_PROPERTY)
    }

    /** Signs up EMAIL and logs in as the login screen does: the session token is kept and the subscriber saved. */
    fun login(subscriberApi: SubscriberApiHandler = SubscriberApiHandler(context, retrofit, prefManager)): Subscriber {
        ok<Success> { s, e -> subscriberApi.signUp(LoginType.EMAIL_PASSWORD, "Viewer", EMAIL, password = PASSWORD, success = s, error = e) }
        ok<Success> { s, e -> subscriberApi.login(EMAIL, PASSWORD, success = s, error = e) }
        val subscriber = ok<Subscriber> { s, e -> subscriberApi.getSubscriber(s, e) }
            .apply { password = PASSWORD; loginType = LoginType.EMAIL_PASSWORD; isLoggedIn = true }
        appDatabase.saveSubscriber(subscriber)
        return subscriber
    }

    private val connectivity get() = context.getSystemService(ConnectivityManager::class.java)!!

    fun offline() = shadowOf(connectivity).setDefaultNetworkActive(false)

    /** What the job hands its success or error callback, the main looper running meanwhile (outcomes may reach it there). */
    fun <T> outcome(job: suspend (success: (T) -> Unit, error: (ApiError) -> Unit) -> Unit): Any? =
        com.melvebex.vlive.android.tools.outcome(job)

    @Suppress("UNCHECKED_CAST")
    fun <T> ok(job: suspend (success: (T) -> Unit, error: (ApiError) -> Unit) -> Unit): T =
        outcome(job).also { if (it is ApiError) throw AssertionError("job failed: $it") } as T

    fun <T> fails(code: Int, job: suspend (success: (T) -> Unit, error: (ApiError) -> Unit) -> Unit): ApiError =
        (outcome(job) as ApiError).also { assertEquals(code, it.code) }

    companion object {
        const val EMAIL = "viewer@example.com"
        const val PASSWORD = "secret1"
    }
}
