package com.melvebex.vlive.android.tools

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.api.di.GsonModule
import com.api.di.RetrofitModule
import com.api.model.LoginType
import com.api.model.Success
import com.api.model.subscriber.Subscriber
import com.api.request.AuthInterceptor
import com.api.request.TokenAuthenticator
import com.api.request.handler.SessionApiHandler
import com.api.request.handler.SubscriberApiHandler
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.melvebex.api.ApiError
import com.melvebex.stub.StubServer
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.injection.module.ConfigModule
import com.melvebex.vlive.android.injection.module.SERVER_PROPERTY
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit

/** The stub backend, started once per JVM; the app's base and config URLs point at it. */
object Backend {
    val server: StubServer by lazy { StubServer.start().also { System.setProperty(SERVER_PROPERTY, it.baseUrl()) } }
}

/** Gives Robolectric's device what a phone has and it lacks: an ANDROID_ID and a network with internet access. */
fun device() {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    val manager = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Runs the main looper (real time, for the app's network threads) until done() or timeoutMs. */
fun pump(timeoutMs: Long, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}

/** The value at path in the realtime database stand-in. */
fun read(path: String): Any? {
    var value: Any? = null
    FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            value = snapshot.getValue()
        }

        override fun onCancelled(error: DatabaseError) {}
    })
    pump(200)
    return value
}

/** The app's Retrofit as its modules build it (sessions, auth header, token refresh), for a test's own calls. */
fun appRetrofit(): Provider<Retrofit> {
    val app = RuntimeEnvironment.getApplication() as BaseApp
    val prefs = app.prefManager.get()
    val module = RetrofitModule()
    val logging = module.providesLoggingInterceptor()
    val auth = AuthInterceptor(prefs, app.appDatabase)
    val baseUrl = Provider { ConfigModule().providesBaseUrl() }
    val sessions = SessionApiHandler(app, baseUrl, logging, auth, prefs, app.appDatabase)
    val client = module.providesOkHttpClient(app, logging, TokenAuthenticator(sessions, app.appDatabase), auth,
        module.providesTrustManager(), module.providesCookieGenerator(app))
    val retrofit = module.providesRetrofit(baseUrl.get(), client, GsonModule().providesGson())
    return Provider { retrofit }
}

/** Signs up a new e-mail subscriber and logs in through the app's subscriber handler, as the login screen leaves the app. */
fun signUpAndLogIn(email: String = "viewer${System.nanoTime()}@example.com", password: String = "secret1"): Subscriber {
    val app = RuntimeEnvironment.getApplication() as BaseApp
    val subscribers = SubscriberApiHandler(app, appRetrofit(), app.prefManager.get())
    ok<Success> { s, e -> subscribers.signUp(LoginType.EMAIL_PASSWORD, "Viewer", email, password = password, success = s, error = e) }
    ok<Success> { s, e -> subscribers.login(email, password, success = s, error = e) }
    return ok<Subscriber> { s, e -> subscribers.getSubscriber(s, e) }
        .apply { loginType = LoginType.EMAIL_PASSWORD; isLoggedIn = true }
        .also { app.appDatabase.saveSubscriber(it) }
}

/** What an API call hands its success or error callback, the main looper running meanwhile. */
fun <T> outcome(job: suspend (success: (T) -> Unit, error: (ApiError) -> Unit) -> Unit): Any? {
    val result = CompletableFuture<Any?>()
    runBlocking { job({ result.complete(it) }, { result.complete(it) }) }
    pump(20_000) { result.isDone }
    return result.get(1, TimeUnit.SECONDS)
}

@Suppress("UNCHECKED_CAST")
fun <T> ok(job: suspend (success: (T) -> Unit, error: (ApiError) -> Unit) -> Unit): T =
    outcome(job).also { if (it is ApiError) throw AssertionError("failed: $it") } as T

fun <T> fails(job: suspend (success: (T) -> Unit, error: (ApiError) -> Unit) -> Unit): ApiError =
    outcome(job) as ApiError

/**
 * Starts the app as a phone would: `mvn -q test -Drun -Dapp.script="click:buttonDiscover;back"`, or
 * the steps as arguments, or `@file` with one step a line. Steps: click:ID, type:ID=TEXT, back,
 * wait:MS. After each step it writes target/screenshots/step-N.png and prints the visible texts.
 */
fun main(args: Array<String>) {
    if (args.isNotEmpty()) System.setProperty("app.script", args.joinToString(";"))
    val result = JUnitCore().run(AppLauncher::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

/** Boots the app from its launcher activity in Robolectric and follows the script (see main). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            println("Stub backend at ${Backend.server.baseUrl()}")
        }
    }

    private val stack = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        device()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        stack += Robolectric.buildActivity(activityClass(launch.component!!.className), launch).setup().visible()
        settle(10_000)
        shoot(0, "launch")
        val script = System.getProperty("app.script").orEmpty()
        val steps = (if (script.startsWith("@")) File(script.substring(1)).readText() else script)
            .split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            if (stack.isEmpty()) return
            act(stack.last().get(), step)
            shoot(i + 1, step)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<Activity>

    private fun act(activity: Activity, step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "click" -> view(activity, arg).performClick()
            "type" -> (view(activity, arg.substringBefore('=')) as TextView).text = arg.substringAfter('=')
            "back" -> activity.onBackPressed()
            "wait" -> pump(arg.toLong())
            else -> error("Unknown step: $step")
        }
        settle(2_000)
    }

    private fun view(activity: Activity, id: String): View =
        activity.findViewById(activity.resources.getIdentifier(id, "id", activity.packageName))
            ?: error("No view $id on ${activity.javaClass.simpleName}")

    /** Waits up to ms for the top activity to open another or finish; opens and waits for each one it starts. */
    private fun settle(ms: Long) {
        val top = stack.last().get()
        pump(ms) { shadowOf(top).peekNextStartedActivity() != null || top.isFinishing }
        val next = shadowOf(top).nextStartedActivity
        if (next != null) {
            stack += Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().visible()
            settle(ms)
        }
        stack.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); stack.remove(it) }
    }

    private fun shoot(n: Int, label: String) {
        val activity = stack.lastOrNull()?.get() ?: return println("[$n] $label: the app has closed")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/step-$n.png").absoluteFile.apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$n] $label: ${activity.javaClass.simpleName}, $file")
        texts(root).forEach { println("    $it") }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() ->
            listOf((runCatching { v.resources.getResourceEntryName(v.id) + ": " }.getOrNull() ?: "") + v.text)
        else -> emptyList()
    }
}
