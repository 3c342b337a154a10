/*
 * Robolectric tests that drive the main screen's list screens (search, see all, watch list,
 * notifications, help and about) against the stub backend. Before each test, start() runs the
 * splash until its progress bar hides and then builds a visible MainActivity, so every screen
 * reads the config the splash loaded. A test opens a fragment into mainContainer, waits through
 * shown() until it is the current fragment, and polls its RecyclerView adapter with pump before it
 * asserts. The tests share the app database, the realtime database and Robolectric's queue of
 * activities started by main. That queue is cleared before a click whose started activity is
 * checked.
 */
package com.melvebex.vlive.android.ui

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.api.db.DbHelper
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.config.Section
import com.api.model.content.CategoryType
import com.api.model.content.Content
import com.api.model.notification.Notification
import com.api.model.notification.NotificationAction
import com.api.model.subscriber.Subscriber
import com.google.firebase.database.DataSnapshot
import com.google.gson.Gson
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.tools.Backend
import com.melvebex.vlive.android.tools.device
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.ui.about.AboutFragment
import com.melvebex.vlive.android.ui.help.HelpFragment
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.main.watchlist.WatchListFragment
import com.melvebex.vlive.android.ui.notification.NotificationFragment
import com.melvebex.vlive.android.ui.player.PlayerActivity
import com.melvebex.vlive.android.ui.search.SearchFragment
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment
import com.melvebex.vlive.android.ui.seeall.adapter.SeeMoreAdapter
import com.melvebex.vlive.android.ui.splash.SplashActivity
import com.melvebex.vlive.android.util.callSearchFragment
import com.melvebex.vlive.android.util.callSeeAllFragment
import com.melvebex.vlive.android.util.navigate
import android.os.Looper
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search, see all, watch list, notifications, about and help, each opened in the main screen against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {

    /**
     * Runs once for the class and only reads Backend.server, so whatever that read sets up happens
     * before the first splash runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.server
        }
    }

    /**
     * This is a getter rather than a stored value, so each access reads the application
     * Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp
    /**
     * Set by start(); every helper and test goes through this instance.
     */
    private lateinit var main: MainActivity

    /** The start as a phone makes it (config and device token from the splash), then the main screen. */
    @Before
    fun start() {
        // Must come before the splash is built, because the splash starts loading as soon as
        // setup() runs.
        device()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        pump(10_000) { splash.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        // Built only after the splash has finished, so MainActivity starts with the stored config
        // and token.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    }

    /**
     * Puts the fragment into mainContainer through the app's own navigate helper, the same way the
     * screens switch.
     */
    private fun open(fragment: Fragment) = navigate(main.supportFragmentManager, R.id.mainContainer, fragment, true, true)

    /**
     * reified lets the `is F` check work at runtime. If F never becomes current within the limit,
     * the cast below throws a ClassCastException.
     */
    private inline fun <reified F : Fragment> shown(): F {
        pump(10_000) { main.supportFragmentManager.findFragmentById(R.id.mainContainer) is F }
        return main.supportFragmentManager.findFragmentById(R.id.mainContainer) as F
    }

    /**
     * The `!!` makes a missing view id fail at once, not later with a null adapter.
     */
    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)!!

    /** Lets the screen draw: runs the frames due in the next 100 ms of the main looper's clock. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * subscriberId and profileId are both "sub-1", which matches the users/sub-1/sub-1 path that
     * watchListRecords reads.
     */
    private fun signIn() = app.appDatabase.saveSubscriber(Subscriber(subscriberId = "sub-1", profileId = "sub-1", isLoggedIn = true))

    /** Searches query from the search screen opened from home; the list of its results once they came. */
    private fun search(query: String): RecyclerView {
        // from = "Home" is the key under which the query is stored and later read back by
        // getRecentSearches("Home").
        callSearchFragment(main.supportFragmentManager, from = "Home")
        val search = shown<SearchFragment>()
        search.requireView().findViewById<AutoCompleteTextView>(R.id.autoCompleteView)!!.apply {
            setText(query)
            // Acts as pressing the keyboard's search key, which fires the field's editor-action
            // listener.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val results = search.list(R.id.recyclerViewGenreList)
        // Before results arrive the adapter can be null or a different adapter, so the safe cast
        // is used. Elvis binds tighter than `>`, so this reads as (count ?: 0) > 0.
        pump(10_000) { (results.adapter as? SeeMoreAdapter)?.itemCount ?: 0 > 0 }
        return results
    }

    @Test
    fun searchShowsTheServedMatchesAndKeepsTheQuery() {
        val adapter = search("mystery").adapter as SeeMoreAdapter
        // The catalogue's MYSTERY titles: the series and its episodes, not its seasons.
        assertEquals(setOf("s-1001", "e-1001", "e-1002", "e-1003", "e-1004"),
            (0 until adapter.itemCount).map { adapter.getItem(it)?.objectid }.toSet())
        // Checks that the submitted query was kept, once, under the "Home" key.
        assertEquals(listOf("mystery"), app.appDatabase.getRecentSearches("Home").value?.map { it.query })
    }

    @Test
    fun aFoundEpisodePlaysFromTheResults() {
        val results = search("mystery")
        val adapter = results.adapter as SeeMoreAdapter
        // first() throws if e-1001 is not among the results.
        val episode = (0 until adapter.itemCount).first { adapter.getItem(it)?.objectid == "e-1001" }
        // A view holder exists only once the row is laid out. Each poll runs frames() so layout
        // can happen between checks.
        pump(2_000) {
            frames()
            results.findViewHolderForAdapterPosition(episode) != null
        }
        // Clears the queue so peekNextStartedActivity sees only the start caused by this click.
        shadowOf(main).clearNextStartedActivities()
        results.findViewHolderForAdapterPosition(episode)!!.itemView.performClick()
        pump(10_000) { shadowOf(main).peekNextStartedActivity() != null }
        val player = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        // The stream list must be exactly one URL, made from the stub server's base URL plus the
        // media path for pk-e-1001.
        assertEquals(listOf(Backend.server.baseUrl() + "media/pk-e-1001/master.m3u8"), player.getParcelableExtra<Stream>("stream")!!.streams)
    }

    @Test
    fun aRecentSearchIsDeletedFromTheList() {
        // Saved in the order drama, then news. After row 0 is deleted only "drama" is left, which
        // shows that row 0 held the newer search, "news".
        app.appDatabase.saveToRecentSearch("drama", "Home")
        app.appDatabase.saveToRecentSearch("news", "Home")
        callSearchFragment(main.supportFragmentManager, from = "Home")
        val recent = shown<SearchFragment>().list(R.id.recyclerViewGenreList)
        pump(5_000) { recent.adapter?.itemCount == 2 }
        // The imageArrow view on a recent-search row deletes that row.
        recent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageArrow)!!.performClick()
        pump(5_000) { recent.adapter?.itemCount == 1 }
        assertEquals(listOf("drama"), app.appDatabase.getRecentSearches("Home").value?.map { it.query })
    }

    @Test
    fun seeAllPagesThroughTheSection() {
        // With pagesize "2", the eight expected items arrive over 8 / 2 = 4 page requests.
        val params = hashMapOf<String, String?>("endpoint" to "content", "title" to "Drama", "genre" to "DRAMA", "pagesize" to "2")
        main.supportFragmentManager.callSeeAllFragment(main, map = params, displayType = "PORTRAIT",
            section = Section(title = mapOf("default" to "Drama"), sectionType = "CONTENT"))
        val seeAll = shown<SeeAllFragment>()
        val list = seeAll.list(R.id.recyclerViewGenreList)
        // Two a page: the screen asks for the next page as the end of the list comes into view.
        pump(15_000) {
            frames()
            (list.adapter?.itemCount ?: 0) >= 8
        }
        val adapter = list.adapter as SeeMoreAdapter
        // Compared as a set, so the order in which the pages arrive does not matter.
        assertEquals(setOf("m-1001", "s-1001", "se-1001", "se-1002", "e-1001", "e-1002", "e-1003", "e-1004"),
            (0 until adapter.itemCount).map { adapter.getItem(it)?.objectid }.toSet())
        // The header must show "Drama", the title passed in both the params and the section.
        assertEquals("Drama", seeAll.requireView().findViewById<TextView>(R.id.titleTextView)!!.text.toString())
    }

    /** The profile's records in the realtime database: objectid to inwatchlist. */
    private fun watchListRecords(): Map<String?, Boolean?> {
        var records: Map<String?, Boolean?>? = null
        // The path is users/<subscriberId>/<profileId>, as written by signIn().
        FirebaseDatabase.getInstance().getReference("users/sub-1/sub-1").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Keys are object ids. A child that does not map to FireContent gives a null
                // value.
                records = snapshot.children.associate { it.key to it.getValue(FireContent::class.java)?.inwatchlist }
            }

            // On cancel, records stays null, so the pump below runs out and `!!` throws.
            override fun onCancelled(error: DatabaseError) {}
        })
        pump(5_000) { records != null }
        return records!!
    }

    @Test
    fun watchListListsByTypeDeletesTheSelectedAndClears() {
        signIn()
        // Built directly from the app's database and preferences, so writes go under the signed-in
        // profile.
        val firebase = FirebaseContract(app, app.appDatabase, app.prefManager.get())
        listOf(Content(objectid = "m-1001", objecttype = "CONTENT", category = CategoryType.MOVIE),
            Content(objectid = "m-1002", objecttype = "CONTENT", category = CategoryType.MOVIE),
            Content(objectid = "mu-1001", objecttype = "MUSIC", category = CategoryType.MUSIC)
        ).forEach { firebase.updateWatchList(it, true) }
        // Waits until all three records exist, so the watch list reads them when it opens.
        pump(5_000) { watchListRecords().size == 3 }
        open(WatchListFragment.newInstance())
        val watchList = shown<WatchListFragment>()
        val groups = watchList.list(R.id.recyclerViewWatchList)
        // Two groups are expected: the two MOVIE items and the one MUSIC item.
        pump(10_000) { groups.adapter?.itemCount == 2 }
        val movies = groups.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 is the movies group, whose header counts its 2 items.
        assertEquals(main.getString(R.string.movies), movies.findViewById<TextView>(R.id.textCategory)!!.text.toString())
        assertEquals("2", movies.findViewById<TextView>(R.id.textItemCount)!!.text.toString())

        // Long-press selects the first movie; the action mode's delete removes only it.
        val items = movies.findViewById<RecyclerView>(R.id.recyclerView)!!
        items.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // actionMode is a private field, read through reflection. Calling performIdentifierAction
        // runs the same handler as tapping the delete menu item.
        val actionMode = WatchListFragment::class.java.getDeclaredField("actionMode").apply { isAccessible = true }
        (actionMode.get(watchList) as ActionMode).menu.performIdentifierAction(R.id.actionDelete, 0)
        pump(5_000) { watchListRecords().values.count { it == true } == 2 }
        // A deleted item stays in the database with inwatchlist false, so the map still has three
        // entries: m-1001 false, the other two true.
        assertEquals(mapOf("m-1001" to false, "m-1002" to true, "mu-1001" to true), watchListRecords())

        // The toolbar delete clears the rest once confirmed.
        watchList.onClick(null, android.content.DialogInterface.BUTTON_POSITIVE)
        pump(5_000) { watchListRecords().values.none { it == true } }
        // Once nothing is left the group list is hidden.
        pump(5_000) { watchList.requireView().findViewById<View>(R.id.recyclerViewWatchList)!!.visibility == View.GONE }
    }

    @Test
    fun aStoredNotificationOpensItsContent() {
        signIn()
        // Stored as a received push message is: a row of the subscriber's notifications, unread.
        val notification = Notification(title = "New film", action = NotificationAction.VIEW, message = "Watch it now",
            imageUrl = null, data = """{"contentid":"m-1002"}""", notificationDate = Date(), notificationTime = Date(), subscriberId = "sub-1")
        // use() closes the helper after the insert.
        DbHelper(app).use {
            it.writableDatabase.insert(DbHelper.TABLE_NOTIFICATION, null, ContentValues().apply {
                put("notificationid", 1)
                put("subscriberid", "sub-1")
                put("notificationdate", notification.notificationDate.time)
                // The data column holds the whole notification as JSON, with notificationId 1 to
                // match the notificationid column.
                put("data", Gson().toJson(notification.copy(notificationId = 1)))
            })
        }
        open(NotificationFragment.newInstance())
        val list = shown<NotificationFragment>().list(R.id.recyclerViewNotification)
        pump(5_000) { list.adapter?.itemCount == 1 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("New film", row.findViewById<TextView>(R.id.textTitle)!!.text.toString())
        // The click goes to foregroundView, the row's front layer, not to the row itself.
        row.findViewById<View>(R.id.foregroundView)!!.performClick()
        pump(5_000) { main.supportFragmentManager.findFragmentByTag("details") != null }
        val details = main.supportFragmentManager.findFragmentByTag("details")!!
        // Checked with contains, so only the presence of the id in the argument is asserted.
        assertTrue(details.requireArguments().getString("contentId")!!.contains("m-1002"))
        assertEquals("Notification", details.requireArguments().getString("source"))
        // Opening the notification must mark the stored row as read. single() also checks that
        // there is exactly one row.
        assertTrue(app.appDatabase.getNotification().value!!.single().isRead)
    }

    @Test
    fun helpListsTheServedFaq() {
        open(HelpFragment.newInstance())
        val faq = shown<HelpFragment>().list(R.id.recyclerViewFaq)
        // The server supplies three FAQ entries. frames() then lays out the rows so position 0 has
        // a view holder.
        pump(10_000) { faq.adapter?.itemCount == 3 }
        frames()
        assertEquals("How do I cancel my plan?",
            faq.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textQuestion)!!.text.toString())
    }

    @Test
    fun aboutShowsTheConfigTextsAndRatesTheApp() {
        open(AboutFragment.newInstance())
        val about = shown<AboutFragment>().requireView()
        assertEquals("Streaming brings movies, series, music and live TV to all your screens.",
            about.findViewById<TextView>(R.id.textAbout)!!.text.toString())
        // The social buttons follow the config: Facebook is shown and TikTok is hidden.
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.imageButtonFacebook)!!.visibility)
        assertEquals(View.GONE, about.findViewById<View>(R.id.imageButtonTiktok)!!.visibility)
        about.findViewById<View>(R.id.buttonRateUs)!!.performClick()
        // Read without pumping, because the click starts the activity synchronously.
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=${main.packageName}", rate.dataString)
    }

    @Test
    fun aboutSharesTheAppLink() {
        open(AboutFragment.newInstance())
        // Clears the queue so only the chooser started by the share click is seen.
        shadowOf(main).clearNextStartedActivities()
        shown<AboutFragment>().requireView().findViewById<View>(R.id.buttonShareApp)!!.performClick()
        // The link is shared 200 ms after it is made.
        pump(2_000) {
            // Moves the clock 50 ms per poll, so the 200 ms delay passes within a few polls, well
            // inside the 2 s limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(main).peekNextStartedActivity() != null
        }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is the last line of the shared text.
        val link = Uri.parse(text.substringAfterLast('\n'))
        assertEquals("https", link.scheme)
        // The link's query parameters carry the invite feature and the share-app campaign from the
        // app's strings.
        assertEquals(main.getString(R.string.invite), link.getQueryParameter("~feature"))
        assertEquals(main.getString(R.string.share_app), link.getQueryParameter("~campaign"))
    }
}
