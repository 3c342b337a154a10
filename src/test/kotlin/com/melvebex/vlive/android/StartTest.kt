/*
 * Runs the app's start screens under Robolectric against the shared Backend server, which
 * backend() touches once before the class. route() launches SplashActivity, waits for its progress
 * bar to hide and for a started screen, and returns that intent. The tests cover the walkthrough
 * on first launch and main afterwards, and the fallback to the alternate config URL through a
 * local proxy. They also cover the stored night mode, the walkthrough pages from assets, and a
 * full path from the launcher intent to the player.
 */
package com.melvebex.vlive.android

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.melvebex.vlive.android.injection.module.SERVER_PROPERTY
import com.melvebex.vlive.android.tools.Backend
import com.melvebex.vlive.android.tools.device
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.main.details.DetailsFragment
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.player.PlayerActivity
import com.melvebex.vlive.android.ui.splash.SplashActivity
import com.melvebex.vlive.android.ui.walk_throgh.WalkThroughActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: splash against the stub backend, then walkthrough, login or main. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Only reads Backend.server, so it exists before the first test uses its baseUrl.
            Backend.server
        }
    }

    @Before
    fun setUp() = device()

    /** Launches the splash screen; the screen it opens, or null when it stays (its target is not in the app). */
    private fun route(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The wait is up to 10 s for the progress bar to hide, then up to 3 s for a started
        // activity. nextStartedActivity is null when none was started.
        pump(10_000) { splash.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        pump(3_000) { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun walkthroughOnFirstLaunchThenMain() {
        assertEquals(WalkThroughActivity::class.java.name, route()?.component?.className)
        // The second splash must go straight to main, so state left by the first launch skips the
        // walkthrough.
        assertEquals(MainActivity::class.java.name, route()?.component?.className)
    }

    @Test
    fun configFallsBackToTheAlternateUrl() {
        val alternateCalls = AtomicInteger()
        // In front of the stub: the primary config URL fails, every other path is redirected to the stub.
        val proxy = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        proxy.createContext("/") { ex ->
            val path = ex.requestURI.path
            // Requests for the primary config path get a 503 with an error body, which forces the
            // app onto the alternate URL.
            if (path == URI(BuildConfig.APP_CONFIG).path) {
                val body = """{"errorcode":503,"reason":"Service unavailable"}""".toByteArray()
                ex.sendResponseHeaders(503, body.size.toLong())
                ex.responseBody.write(body)
            } else {
                if (path == URI(BuildConfig.APP_ALTERNATE_CONFIG).path) alternateCalls.incrementAndGet()
                // The 307 points at the Backend base URL plus the original path and query, keeping
                // the method and body.
                ex.responseHeaders.add("Location", Backend.server.baseUrl().trimEnd('/') + ex.requestURI)
                ex.sendResponseHeaders(307, -1)
            }
            // Closing the exchange ends every response, including the redirect that has no body.
            ex.close()
        }
        proxy.start()
        // The app takes its server from SERVER_PROPERTY, so every request of this start goes
        // through the proxy.
        System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:${proxy.address.port}/")
        try {
            assertEquals(WalkThroughActivity::class.java.name, route()?.component?.className)
            assertEquals(1, alternateCalls.get())
        } finally {
            // The property is given back to Backend and the proxy stopped even when an assertion
            // fails.
            System.setProperty(SERVER_PROPERTY, Backend.server.baseUrl())
            proxy.stop(0)
        }
    }

    @Test
    fun aStoredDarkThemeIsTheNightModeAfterAStart() {
        (RuntimeEnvironment.getApplication() as BaseApp).prefManager.get().setTheme(AppCompatDelegate.MODE_NIGHT_YES)
        // A new process starts with the system's mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Building the splash must re-apply the stored MODE_NIGHT_YES as the default mode and
            // set the night bit in the screen's configuration.
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals(Configuration.UI_MODE_NIGHT_YES, splash.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } finally {
            // Resetting the mode keeps night mode from leaking into later tests.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun walkthroughShowsTheAssetPages() {
        val activity = Robolectric.buildActivity(WalkThroughActivity::class.java).setup().get()
        // The expected page count and first title come from walk_through.json in the assets, read
        // from title.default of the first page.
        val pages = JsonParser.parseString(activity.assets.open("walk_through.json").reader().readText()).asJsonArray
        assertEquals(pages.size(), activity.binding!!.viewPager.adapter!!.count)
        val title = pages[0].asJsonObject["title"].asJsonObject["default"].asString
        assertEquals(title, activity.findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
    }

    @Test
    fun aPersonGoesFromTheLauncherThroughHomeAndDetailsToThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        // Starts from the package's launch intent rather than a named activity, so the manifest's
        // launcher is what gets tested.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        pump(10_000) { shadowOf(splash).peekNextStartedActivity() != null }
        val walkthrough = Robolectric.buildActivity(WalkThroughActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        walkthrough.findViewById<View>(R.id.buttonDiscover)!!.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(walkthrough).nextStartedActivity).setup().visible().get()
        pump(500)
        val rows = (main.supportFragmentManager.findFragmentByTag("home") as HomeFragment).requireView().findViewById<ViewGroup>(R.id.linearLayoutHome)!!
        // The picks list is the view directly after the TextView titled Editor's picks in the home
        // layout.
        val picks = rows.getChildAt((0 until rows.childCount).first { (rows.getChildAt(it) as? TextView)?.text == "Editor's picks" } + 1) as RecyclerView
        pump(10_000) { (picks.adapter?.itemCount ?: 0) > 1 }
        // Laying the list out 4000 px wide makes the RecyclerView create item views, so the second
        // one can be clicked.
        picks.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), 0)
        picks.layout(0, 0, 4000, 2000)
        picks.getChildAt(1).performClick() // The Long Road, free to watch
        var details: DetailsFragment? = null
        // The condition stores the found fragment in details. The next wait lasts until its
        // subtitle shows the clicked title.
        pump(10_000) { main.supportFragmentManager.fragments.filterIsInstance<DetailsFragment>().firstOrNull().also { details = it } != null }
        pump(10_000) { details!!.binding?.textSubTitle?.text == "The Long Road" }
        details!!.binding!!.buttonPlay.performClick()
        pump(10_000) { shadowOf(main).peekNextStartedActivity() != null }
        val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The player's current item must be the master.m3u8 of package pk-m-1001 on the Backend
        // server.
        assertEquals(Backend.server.baseUrl() + "media/pk-m-1001/master.m3u8", player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
