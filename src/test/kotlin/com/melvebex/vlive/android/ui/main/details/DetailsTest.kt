/*
 * Opens content details under Robolectric over the stub backend and follows each action to its
 * result: episode and season lists, tabs, like and watch-list records, playing in the video or
 * music player, buying through payment and downloading. Each test builds main through openMain's
 * launch path, and openDetails then opens details for a content id and waits until its subtitle is
 * filled, meaning the content has loaded. layout gives a RecyclerView a 1080 px wide pass before
 * texts reads its children. Activities and services the app starts are captured through
 * Robolectric shadows and built by hand from those intents.
 */
package com.melvebex.vlive.android.ui.main.details

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.api.model.AvailabilityData
import com.api.model.bill.Bill
import com.api.model.Stream
import com.api.model.content.Content
import com.api.model.payment.credentials.StcBahrainCredential
import com.api.request.handler.BillApiHandler
import com.google.android.exoplayer2.ui.PlayerView
import com.melvebex.player.exo.download.ExoDownloadService
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.adapter.ContentAdapter
import com.melvebex.vlive.android.tools.Backend
import com.melvebex.vlive.android.tools.appRetrofit
import com.melvebex.vlive.android.tools.device
import com.melvebex.vlive.android.tools.ok
import com.melvebex.vlive.android.tools.pump
import com.melvebex.vlive.android.tools.read
import com.melvebex.vlive.android.tools.signUpAndLogIn
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.main.details.dialog.PurchaseDialogFragment
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.my_download.DownloadFragment
import com.melvebex.vlive.android.ui.payment.PaymentActivity
import com.melvebex.vlive.android.ui.payment.dialog.PaymentStatusBottomSheet
import com.melvebex.vlive.android.ui.payment.gateway.stc.StcBahrainActivity
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity
import com.melvebex.vlive.android.ui.player.PlayerActivity
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.splash.SplashActivity
import com.melvebex.vlive.android.ui.walk_throgh.WalkThroughActivity
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.formatPlanAmountWithCurrency
import com.melvebex.vlive.android.util.navigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Details of a content against the stub backend: its lists, like and watch list, playing, buying and downloading. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Only reading the property is needed, so that initialising Backend.server happens
            // once, before the first test.
            Backend.server
        }
    }

    /**
     * A getter, so each read gives the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    /**
     * Runs before every test, before any activity is built.
     */
    @Before
    fun setUp() = device()

    /** Splash (the served config), walkthrough, then its "discover" button. */
    private fun openMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        pump(10_000) { shadowOf(splash).peekNextStartedActivity() != null }
        val walkthrough = Robolectric.buildActivity(WalkThroughActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        walkthrough.findViewById<View>(R.id.buttonDiscover)!!.performClick()
        // The main activity is built from the intent the walkthrough started, so any extras it
        // carries reach main.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(walkthrough).nextStartedActivity).setup().visible().get()
        pump(500)
        return main
    }

    /** The details of the content id, opened as the app opens them. */
    private fun openDetails(main: MainActivity, id: String): DetailsFragment {
        // Only the id is given; the rest of the content is expected to load from the server once
        // the details screen opens.
        main.supportFragmentManager.callDetailFragment(Content(objectid = id), source = "Home")
        var details: DetailsFragment? = null
        // Two waits: first until the fragment is added, then until its subtitle is filled, which
        // happens only after the content has loaded.
        pump(10_000) { main.supportFragmentManager.fragments.filterIsInstance<DetailsFragment>().firstOrNull().also { details = it } != null }
        pump(10_000) { details!!.binding?.textSubTitle?.text?.isNotEmpty() == true }
        return details!!
    }

    private fun layout(recyclerView: RecyclerView) {
        // Width is exactly 1080 px and a height spec of 0 is UNSPECIFIED; the layout then gives
        // 4000 px, so rows past that height are not bound.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        recyclerView.layout(0, 0, 1080, 4000)
    }

    private fun texts(recyclerView: RecyclerView, id: Int): List<String> {
        layout(recyclerView)
        // Every child must hold a view with the given id or the !! fails; the texts come back in
        // on-screen order.
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
    }

    @Test
    fun homeOpensTheServedSeriesWithItsEpisodes() {
        val main = openMain()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        val rows = home.requireView().findViewById<ViewGroup>(R.id.linearLayoutHome)!!
        // Finds the row titled Shows, whose list is the next child; first throws if no such title
        // exists.
        val index = (0 until rows.childCount).first { (rows.getChildAt(it) as? TextView)?.text == "Shows" }
        val shows = rows.getChildAt(index + 1) as RecyclerView
        pump(10_000) { ((shows.adapter as ContentAdapter).currentList).isNotEmpty() }
        layout(shows)
        // Taps the first show as laid out, which opens its details.
        shows.getChildAt(0).performClick()

        var details: DetailsFragment? = null
        pump(10_000) { main.supportFragmentManager.fragments.filterIsInstance<DetailsFragment>().firstOrNull().also { details = it } != null }
        pump(10_000) { details!!.binding?.textSubTitle?.text == "Harbour Lights" }
        assertEquals("A fishing town keeps a secret for thirty years.", details!!.binding!!.textDescription.text.toString())
        var episodes: DetailListFragment? = null
        // The episode list is a child fragment of details, so it is found through
        // childFragmentManager.
        pump(10_000) { details!!.childFragmentManager.fragments.filterIsInstance<DetailListFragment>().firstOrNull().also { episodes = it } != null }
        val list = episodes!!.binding!!.recyclerViewContent
        pump(10_000) { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("1. The Return", "2. Low Tide"), texts(list, R.id.text_episode))
        // The season chooser lists the second season's episodes.
        val seasons = episodes!!.binding!!.spinnerEpisode
        assertEquals(View.VISIBLE, seasons.visibility)
        // Position 1 is the second season, since spinner positions count from 0.
        seasons.setSelection(1)
        // The list reloads for the chosen season, and the wait ends when its first label changes.
        pump(10_000) { texts(list, R.id.text_episode).firstOrNull() == "1. The Storm" }
        assertEquals(listOf("1. The Storm", "2. Lighthouse"), texts(list, R.id.text_episode))
    }

    /** A movie's tabs: the related list and the more-like-this list, both served. */
    @Test
    fun relatedAndMoreLikeThisBothShow() {
        val tabs = openDetails(openMain(), "m-1001").binding!!.tabLayout
        // Tabs are added after the content loads, so their count is waited for before reading
        // titles.
        pump(10_000) { tabs.tabCount > 0 }
        assertEquals(listOf("Related", "More like this"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun likeAndWatchListChangeWhatTheDatabaseHolds() {
        val main = openMain()
        // signUpAndLogIn returns the subscriber whose ids build the record path.
        val subscriber = signUpAndLogIn()
        val details = openDetails(main, "m-1001")
        details.binding!!.textLike.performClick()
        // Waits until the content's like count reaches 1; likes() turns whatever number type is
        // stored into a Long.
        pump(2_000) { likes() == 1L }
        details.binding!!.textWatchlist.performClick()
        // With no profileId the subscriber id is used at both levels of the path.
        val record = "users/${subscriber.subscriberId}/${subscriber.profileId ?: subscriber.subscriberId}/m-1001"
        pump(2_000) { read("$record/inwatchlist") == true }
        assertEquals(1L, likes())
        assertEquals("like", read("$record/likestatus"))
        assertEquals(true, read("$record/inwatchlist"))
        assertEquals(true, details.binding!!.textWatchlist.isChecked)
    }

    @Test
    fun playReachesThePlayerWithTheServedStream() {
        val main = openMain()
        openDetails(main, "m-1001").binding!!.buttonPlay.performClick()
        pump(10_000) { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        // The expected URL is the stub's base URL followed by the media path it serves for this
        // content.
        val url = Backend.server.baseUrl() + "media/pk-m-1001/master.m3u8"
        assertEquals(listOf(url), intent.getParcelableExtra<Stream>("stream")!!.streams)
        // The player activity is built from the captured intent, since the shadow records the
        // intent without starting the activity.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        assertEquals(url, player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The screen's video view, with its controls, runs that player.
        assertSame(player.player, (player.binding!!.exoPlayerView.getChildAt(0) as PlayerView).player)
    }

    @Test
    fun anUnpaidTitleLeadsToThePlans() {
        val main = openMain()
        openDetails(main, "m-1002").binding!!.buttonPlay.performClick()
        // An unpaid title opens the plans screen inside main instead of starting an activity,
        // which the null started activity below confirms.
        pump(10_000) { main.supportFragmentManager.fragments.any { it is PlansFragment } }
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertEquals(true, main.supportFragmentManager.fragments.any { it is PlansFragment })
    }

    @Test
    fun aTitleForSaleOffersItsPriceWhosePickLeadsToPayment() {
        val main = openMain()
        signUpAndLogIn()
        val details = openDetails(main, "m-1003")
        details.binding!!.buttonPlay.performClick()
        var dialog: PurchaseDialogFragment? = null
        // The purchase sheet is a child fragment of details.
        pump(10_000) { details.childFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().firstOrNull().also { dialog = it } != null }
        val prices = dialog!!.binding!!.recyclerViewPrice
        layout(prices)
        // Exactly one price is offered, and it must be picked before Buy is tapped.
        assertEquals(1, prices.childCount)
        prices.getChildAt(0).performClick()
        dialog!!.binding!!.buttonBuy.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, intent.component?.className)
        // The payment intent carries the chosen availability and price class under the sheet's
        // keys.
        assertEquals("av-rent", intent.getParcelableExtra<AvailabilityData>(PurchaseDialogFragment.KEY_AVAILABILITY)!!.availabilityid)
        assertEquals("pc-inr", intent.getStringExtra(PurchaseDialogFragment.KEY_PRICE_CLASS_ID))
        // The payment screen charges the price that the sheet showed.
        val shown = prices.getChildAt(0).findViewById<TextView>(R.id.textAmount)!!.text.toString()
        // Built and made visible from the captured intent; its total fills once the price has
        // loaded.
        val total = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().visible().get().findViewById<TextView>(R.id.textTotal)!!
        pump(10_000) { total.text.isNotEmpty() }
        // The same amount reads with the rupee symbol on the sheet and with the currency code on
        // the payment screen: 99 shows as INR 99.
        assertEquals("${app.getString(R.string.rupee_symbol)}99", shown)
        assertEquals("INR 99", total.text.toString())
    }

    @Test
    fun aRentalPaidThroughTheGatewayPlays() {
        val main = openMain()
        signUpAndLogIn()
        // Payment is started directly with the content, availability and price class that the
        // purchase sheet passes.
        val intent = Intent(app, PaymentActivity::class.java).putExtra(PurchaseDialogFragment.KEY_CONTENT, Content(objectid = "m-1003"))
            .putExtra(PurchaseDialogFragment.KEY_AVAILABILITY, AvailabilityData(availabilityid = "av-rent"))
            .putExtra(PurchaseDialogFragment.KEY_PRICE_CLASS_ID, "pc-inr")
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().visible().get()
        val gateways = payment.findViewById<RecyclerView>(R.id.recyclerViewPaymentGateway)!!
        // Waits until both the total and the gateway rows are filled before picking one.
        pump(10_000) { payment.findViewById<TextView>(R.id.textTotal)!!.text.isNotEmpty() && gateways.childCount > 0 }
        (0 until gateways.childCount).map { gateways.getChildAt(it).findViewById<TextView>(R.id.radioButtonGateway)!! }.first { it.text == "STC Bahrain" }.performClick()
        // Earlier started activities are cleared so that the next one read is the gateway page.
        shadowOf(payment).clearNextStartedActivities()
        payment.findViewById<View>(R.id.buttonPay)!!.performClick()
        // The gateway page is started for a result, so the wait peeks at that queue.
        pump(10_000) { shadowOf(payment).peekNextStartedActivityForResult() != null }
        val page = shadowOf(payment).nextStartedActivityForResult.intent
        val credential = page.getParcelableExtra<StcBahrainCredential>(StcBahrainActivity.STCBAHRAIN_KEY_CREDENTIALS)!!
        // Marks the payment paid on the stub, keyed by the last path segment of the payment URL: a
        // URL ending in /p1 gives p1.
        assertEquals(true, Backend.server.markPaid(credential.paymentUrl!!.substringAfterLast('/')))
        // The bill of the paid rental is for the total that the payment screen showed.
        val bill = ok<List<Bill>> { s, e -> BillApiHandler(app, appRetrofit(), app.prefManager.get()).getBillList(1, s, e) }.single()
        // Formatted the app's way from the bill's amount and currency, the bill must read as the
        // payment total did, such as INR 99.
        assertEquals(payment.findViewById<TextView>(R.id.textTotal)!!.text.toString(), formatPlanAmountWithCurrency(app, bill.amount, bill.currency!!, false))
        // Returns RESULT_OK to the payment activity, as the gateway page does when it finishes.
        shadowOf(payment).receiveResult(page, Activity.RESULT_OK, Intent())
        pump(10_000) { payment.supportFragmentManager.fragments.any { it is PaymentStatusBottomSheet } }
        // Cleared again so that the player start is the next activity read.
        shadowOf(main).clearNextStartedActivities()
        openDetails(main, "m-1003").binding!!.buttonPlay.performClick()
        pump(10_000) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(PlayerActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aTrackPlaysInTheMusicPlayerWithTheServedStream() {
        val main = openMain()
        openDetails(main, "mu-1001").binding!!.buttonPlay.performClick()
        pump(10_000) { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, intent.component?.className)
        // The service the player screen starts and binds to (Robolectric binds only to a binder it is given).
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        // The binder is cast to the service's own binder type, through which the test reaches the
        // player.
        val binder = service.onBind(null) as MusicPlayerService.ServiceBinder
        // Any bindService call for this component now gets the binder from the service built
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), binder)
        val activity = Robolectric.buildActivity(MusicPlayerActivity::class.java, intent).setup().get()
        // The service intent the activity started is delivered by hand, with flags 0 and start id
        // 1.
        service.onStartCommand(shadowOf(activity).nextStartedService, 0, 1)
        val player = binder.exoMusicPlayer.player()
        val url = Backend.server.baseUrl() + "media/pk-mu-1001/master.m3u8"
        // The media item is set asynchronously, so it is waited for.
        pump(10_000) { player.currentMediaItem != null }
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The track's title is read from the service's live data, which must hold the served
        // title.
        assertEquals("Morning Raga", service.playingLiveData.value?.title)
    }

    @Test
    fun aStartedDownloadIsListed() {
        val main = openMain()
        openDetails(main, "m-1001").binding!!.textDownload.performClick()
        // The download request starts a service through the application, so the shadow of app
        // records it.
        pump(10_000) { shadowOf(app).peekNextStartedService() != null }
        val request = shadowOf(app).nextStartedService
        assertEquals(ExoDownloadService::class.java.name, request.component?.className)
        // Builds the download service from that request and runs its start command, since the
        // shadow only records the start.
        Robolectric.buildService(ExoDownloadService::class.java, request).create().startCommand(0, 1)
        val downloads = DownloadFragment()
        // Shows the downloads screen in main's container.
        navigate(main.supportFragmentManager, R.id.mainContainer, downloads, true, true)
        pump(10_000) { (downloads.binding?.recyclerViewDownload?.adapter?.itemCount ?: 0) > 0 }
        // The listed name is the downloaded title, and exactly one download is shown.
        assertEquals(listOf("The Long Road"), texts(downloads.binding!!.recyclerViewDownload, R.id.textContentName))
    }

    /**
     * Reads the like count of m-1001; as? Number then toLong accepts any stored numeric type and
     * gives null when the value is absent or not a number.
     */
    private fun likes() = (read("contents/m-1001/like/count") as? Number)?.toLong()


}
