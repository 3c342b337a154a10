package com.melvebex.vlive.android.tools

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
import android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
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
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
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
 * Starts the app as a phone would: `mvn -q test -Drun -Dapp.script="click:buttonDiscover;back"`, or the steps as
 * arguments, or `@file` with one step a line, or `-`: the steps typed on standard input. Steps (README, "Start the app"):
 * click:ID, tap:TEXT, at:X,Y, swipe:X,Y,X2,Y2, type:ID=TEXT, enter:ID, pick:PATH, push:KEY=VALUE,..., back, wait:MS, quit.
 * After each step it writes target/screenshots/step-N.png and prints the texts shown, the dialog on top included.
 */
fun main(args: Array<String>) {
    if (args.isNotEmpty()) System.setProperty("app.script", args.joinToString(";"))
    val result = JUnitCore().run(AppLauncher::class.java)
    // The test runs in Robolectric's class loader: its StepFailed is another class of the same name.
    result.failures.forEach { println(if (it.exception.javaClass.name == StepFailed::class.java.name) it.message else it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

/** A step that a person could not take, and why. */
class StepFailed(message: String) : Exception(message)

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

    /** An open activity, the one that opened it and, when it was opened for a result, the intent that opened it. */
    private class Screen(val controller: ActivityController<out Activity>, val opener: Activity?, val request: Intent?) {
        val activity: Activity get() = controller.get()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Screen>()
    private val services = mutableMapOf<String, Service>()
    private var startId = 0
    /** What the app waits on from another app (the file picker): the activity that asked, and its intent. */
    private var outside: Pair<Activity, Intent>? = null
    /** The real time up to which the main looper's clock has been moved. */
    private var clock = System.currentTimeMillis()
    private var toasts = 0
    /** What happened during a step beside the screen, printed under its heading. */
    private val notes = mutableListOf<String>()

    @Test
    fun run() {
        device()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        clock = System.currentTimeMillis()
        open(null, launch, -1)
        settle(10_000)
        shoot(0, "launch")
        val script = System.getProperty("app.script").orEmpty()
        val steps = if (script == "-") typed() else (if (script.startsWith("@")) File(script.substring(1)).readText() else script)
            .split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }.asSequence()
        steps.takeWhile { it != "quit" }.forEachIndexed { i, step ->
            if (stack.isEmpty()) return
            try {
                act(step)
            } catch (e: StepFailed) {
                shoot(i + 1, step)
                // A typed step that fails is told, and the person types another; a script stops.
                if (script == "-") return@forEachIndexed println("[${i + 1}] $step failed: ${e.message}")
                throw StepFailed("[${i + 1}] $step failed: ${e.message}")
            }
            shoot(i + 1, step)
        }
    }

    /** The steps typed on standard input, one a line, each as soon as it comes; the app runs on while none has come. */
    private fun typed(): Sequence<String> {
        val lines = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            System.`in`.bufferedReader().forEachLine { if (it.isNotBlank()) lines.put(it.trim()) }
            lines.put("quit")
        }
        println("Type a step a line (quit, or the end of input, ends the run).")
        return generateSequence { while (!wait(1_000) { lines.isNotEmpty() }) {}; lines.take() }
    }

    /** pump, with the main looper's clock moving on with the real time that passes, and a frame drawn each round. */
    private fun wait(ms: Long, done: () -> Boolean = { false }): Boolean = pump(ms) {
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
        clock = now
        startServices()
        if (stack.isNotEmpty()) frame = render(windows(), frame)
        done()
    }

    private fun act(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "click" -> byId(arg).performClick()
            "tap" -> tap(arg)
            "at" -> arg.split(',').map { it.trim().toFloat() }.let { (x, y) -> touch(x, y, x, y) }
            "swipe" -> arg.split(',').map { it.trim().toFloat() }.let { (x, y, toX, toY) -> touch(x, y, toX, toY) }
            "type" -> (byId(arg.substringBefore('=')) as TextView).text = arg.substringAfter('=')
            "enter" -> (byId(arg) as TextView).let {
                it.onEditorAction((it.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { action -> action != 0 } ?: EditorInfo.IME_ACTION_DONE)
            }
            "pick" -> pick(File(arg).absoluteFile)
            "push" -> push(arg)
            "back" -> back()
            "wait" -> wait(arg.toLong())
            else -> throw StepFailed("unknown step")
        }
        settle(2_000)
    }

    /** The windows of the top activity, bottom first: its own, then the dialogs and pop-ups shown above it. */
    private fun windows(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val views = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>).toList()
        val decor = stack.last().activity.window.decorView
        return listOf(decor) + views.drop(views.indexOf(decor) + 1).filter { it.isShown }
    }

    /** The windows a person's touch reaches, top first: the pop-ups down to the first dialog, else the activity's. */
    private fun reachable(): List<View> {
        val top = windows().reversed()
        return top.take(top.indexOfFirst { (it.layoutParams as WindowManager.LayoutParams).type !in FIRST_SUB_WINDOW..LAST_SUB_WINDOW } + 1)
    }

    private fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    /** Whether v is shown and, once its scrolling parents are scrolled to it, on the screen and not covered. */
    private fun onScreen(v: View, window: View): Boolean {
        if (!v.isShown) return false
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        return seen(v, window)
    }

    /** Whether v shows on the window: in its visible part, and not under another view that takes touches there. */
    private fun seen(v: View, window: View): Boolean {
        val rect = Rect()
        if (!v.isShown || !v.getGlobalVisibleRect(rect)) return false
        val top = hit(window, rect.centerX(), rect.centerY()) ?: return true
        return generateSequence(top) { it.parent as? View }.any { it === v } || generateSequence(v) { it.parent as? View }.any { it === top }
    }

    /** The view that a touch at (x, y) of the window goes to: the topmost one there that takes touches. */
    private fun hit(v: View, x: Int, y: Int): View? {
        val rect = Rect()
        if (!v.isShown || !v.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return null
        // An open drawer takes the touches beside it too (its scrim closes it).
        if (v is DrawerLayout) (0 until v.childCount).map { v.getChildAt(it) }
            .firstOrNull { (it.layoutParams as DrawerLayout.LayoutParams).gravity != Gravity.NO_GRAVITY && v.isDrawerVisible(it) }
            ?.let { drawer -> return hit(drawer, x, y) ?: drawer }
        if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.sortedBy { it.z }.reversed()
            .forEach { child -> hit(child, x, y)?.let { return it } }
        return v.takeIf { it.isClickable || it.isLongClickable }
    }

    /** The view that a person can reach: the first on screen that matches, on the top window that has one. */
    private fun find(what: String, matches: (View) -> Boolean): View {
        for (window in reachable()) {
            val found = tree(window).filter { it.isShown && matches(it) }
            if (found.isNotEmpty()) return found.firstOrNull { onScreen(it, window) } ?: throw StepFailed("$what is not on the screen")
        }
        throw StepFailed("no $what is shown")
    }

    private fun byId(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return find("view $name") { id != 0 && it.id == id }
    }

    /** Taps the view showing text (or so described), or its nearest clickable parent; in a list, that item. */
    private fun tap(text: String) {
        val same = { s: CharSequence? -> s?.toString()?.trim().equals(text, ignoreCase = true) }
        var v = find("\"$text\"") { same((it as? TextView)?.text) || same(it.contentDescription) }
        while (true) {
            val parent = v.parent
            when {
                v.isClickable -> return Unit.also { v.performClick() }
                parent is Spinner -> return Unit.also { parent.performClick() }
                parent is AdapterView<*> -> return Unit.also {
                    val position = parent.getPositionForView(v)
                    parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                }
                parent is View -> v = parent
                else -> throw StepFailed("nothing at \"$text\" takes a tap")
            }
        }
    }

    /** A touch down at (x, y) in the screenshot's pixels, on the top window there, moved over 300 ms to (toX, toY) and lifted. */
    private fun touch(x: Float, y: Float, toX: Float, toY: Float) {
        val windows = reachable()
        val window = windows.firstOrNull { frame(it).contains(x.toInt(), y.toInt()) } ?: windows.last()
        val at = frame(window)
        val down = SystemClock.uptimeMillis()
        val moves = if (x == toX && y == toY) 0 else 10
        for (i in 0..moves + 1) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; moves + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val f = i.coerceAtMost(moves).toFloat() / moves.coerceAtLeast(1)
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + (toX - x) * f - at.left, y + (toY - y) * f - at.top, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.dispatchTouchEvent(event)
            event.recycle()
            if (moves > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)) else shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Answers the app's waiting picker with file, as the picker hands it back. */
    private fun pick(file: File) {
        val (activity, intent) = outside ?: throw StepFailed("no picker is waiting")
        if (!file.isFile) throw StepFailed("no file $file")
        outside = null
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Hands a push message (KEY=VALUE,KEY=VALUE...) to the app's messaging service, as Firebase delivers one to a running app. */
    private fun push(data: String) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        data.split(',').forEach { intent.putExtra(it.substringBefore('=').trim(), it.substringAfter('=', "")) }
        val service = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: throw StepFailed("the app has no messaging service")
        app.startService(intent.setClassName(app, service.name))
    }

    /** Back dismisses the dialog on top, else it is the back key on the top window (a pop-up, an open drawer, the activity). */
    private fun back() {
        val top = windows().last()
        dialog(top)?.onBackPressed()
            ?: listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    }

    private fun dialog(window: View) = ShadowDialog.getShownDialogs().firstOrNull { it.window?.decorView === window }

    /** Opens intent from opener: an activity of this app, or else it is printed as leaving the app. */
    private fun open(opener: Activity?, intent: Intent, requestCode: Int) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) }
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && opener != null) {
            // The system's permission dialog, answered as a person who allows.
            val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
            shadowOf(app).grantPermissions(*names)
            notes += "  allowed: ${names.joinToString()}"
            return shadowOf(opener).receiveResult(intent, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        }
        if (component?.packageName != app.packageName) {
            notes += "  leaves the app: ${describe(intent)}"
            if (opener != null && requestCode >= 0) outside = opener to intent
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.activity.finish() }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        // As setup(), with the services that its creation asks for running before it binds to them.
        val controller = Robolectric.buildActivity(type, intent).create().also { startServices() }
        stack += Screen(controller.start().postCreate(null).resume().visible().topActivityResumed(true), opener, intent.takeIf { requestCode >= 0 })
    }

    /** Creates and starts each service of the app that was asked to start, as the phone does; its binder is what binding it gives. */
    private fun startServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className?.takeIf { intent.component?.packageName == app.packageName } ?: continue
            val service = services.getOrPut(name) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(name) as Class<Service>
                Robolectric.buildService(type, intent).create().get().also { service ->
                    // A service that can't be bound (a download service throws) gives none.
                    runCatching { service.onBind(intent) }.getOrNull()?.let { shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), it) }
                }
            }
            service.onStartCommand(intent, 0, ++startId)
        }
    }

    @Suppress("DEPRECATION")
    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type).plus(
        intent.extras?.let { extras -> extras.keySet().map { "$it=" + extras.get(it).let { v -> if (v is Intent) "[${describe(v)}]" else "$v".replace("\n", "\\n") } } }.orEmpty()
    ).joinToString(" ")

    /**
     * Waits up to ms for the top activity to open another or for one to finish; opens each one started, and hands a
     * finished one's result to the activity that opened it for that result.
     */
    private fun settle(ms: Long) {
        while (stack.isNotEmpty()) {
            val top = stack.last().activity
            wait(ms) { shadowOf(top).peekNextStartedActivityForResult() != null || stack.any { it.activity.isFinishing } }
            val next = shadowOf(top).nextStartedActivityForResult
            val finished = stack.filter { it.activity.isFinishing }
            if (next == null && finished.isEmpty()) return
            if (next != null) open(top, next.intent, next.requestCode)
            finished.forEach { screen ->
                screen.controller.pause().stop().destroy()
                stack.remove(screen)
                val opener = screen.opener
                if (screen.request != null && opener != null && !opener.isDestroyed) {
                    shadowOf(opener).receiveResult(screen.request, shadowOf(screen.activity).resultCode, shadowOf(screen.activity).resultIntent)
                }
            }
        }
    }

    /** Where a window is on the screen: the activity's fills it, the others are placed by their gravity and offsets. */
    private fun frame(window: View): Rect {
        val screen = stack.last().activity.window.decorView
        if (window === screen) return Rect(0, 0, screen.width, screen.height)
        val params = window.layoutParams as WindowManager.LayoutParams
        return Rect().also { Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, screen.width, screen.height), params.x, params.y, it) }
    }

    /** The bitmap that each waiting round draws its frame into (a new one each round would hold its memory until the end). */
    private var frame: Bitmap? = null

    /**
     * Draws the top activity with the windows above it, as the screen shows them, into reuse when it has the screen's
     * size; animations move on as a frame is drawn.
     */
    private fun render(windows: List<View>, reuse: Bitmap? = null): Bitmap {
        val bitmap = reuse?.takeIf { it.width == windows[0].width && it.height == windows[0].height }?.apply { eraseColor(Color.TRANSPARENT) }
            ?: Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            val params = window.layoutParams as WindowManager.LayoutParams
            if (window !== windows[0] && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = frame(window)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** Writes the screenshot of the top activity with its dialogs and prints what they show. */
    private fun shoot(n: Int, label: String) {
        if (stack.isEmpty()) return println("[$n] $label: the app has closed")
        val windows = windows()
        val bitmap = render(windows)
        val file = File("target/screenshots/step-$n.png").absoluteFile.apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$n] $label: ${stack.last().activity.javaClass.simpleName}, $file")
        windows.forEachIndexed { i, window ->
            if (i > 0) println("  on top: ${dialog(window)?.javaClass?.simpleName ?: "pop-up"}")
            texts(window, window).forEach { println("    $it") }
        }
        if (ShadowToast.shownToastCount() > toasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        notes.forEach(::println)
        notes.clear()
    }

    private fun texts(v: View, window: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), window) }
        !seen(v, window) -> emptyList()
        v is TextView && v.text.isNotBlank() -> listOf(name(v) + v.text)
        v is TextView && !v.hint.isNullOrBlank() -> listOf(name(v) + "(${v.hint})")
        !v.contentDescription.isNullOrBlank() -> listOf(name(v) + "[${v.contentDescription}]")
        else -> emptyList()
    }

    private fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) + ": " }.getOrNull() ?: ""
}
