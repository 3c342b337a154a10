/*
 * Lists every item of one section in a paged grid and plays or opens an item when tapped. init
 * reads the arguments into section, endPoint and params, then picks a source. Pages requested by
 * the adapter or by pull-to-refresh go through load to the presenter and come back in onSuccess or
 * onError. Continue-watching items come back in bindFireContentList. Playing is a chain of
 * presenter calls and View callbacks. The playing field holds the item across the chain: details,
 * availability, subscribed plans when logged in, stream, DRM token, optionally stream
 * authorisation, then the player.
 */
package com.melvebex.vlive.android.ui.seeall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.config.Section
import com.api.model.content.Content
import com.api.model.createContent
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.databinding.FragmentSeeAllBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.ui.player.PlayerActivity
import com.melvebex.vlive.android.ui.seeall.adapter.SeeMoreAdapter
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllContract
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.navigate
import com.melvebex.vlive.android.util.show
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Every item of one section, page by page: the section's endpoint with its parameters (the
 * "map_params" argument, which also carries "endpoint" and "title"), the recommendation service for
 * recommendation sections, the profile's part-watched items for a continue-watching section, or
 * the items given in "itemlist" under a tag. An episode, or any item of a direct-play section, plays
 * from the list (the list marks it with the play icon); any other item opens its details.
 */
class SeeAllFragment : VLiveFragment<SeeAllContract.Presenter>(), SeeAllContract.View {

    /**
     * Read only for the concurrency flag that decides whether a stream must be authorised before
     * playback.
     */
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Set in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var fragmentSeeAllBinding: FragmentSeeAllBinding
    /**
     * Parsed in init. The click listener reads it at tap time, and the adapter reads it when first
     * created.
     */
    private var section: Section? = null
    /**
     * The endpoint from map_params, or null. The repository then uses its default endpoint.
     */
    private var endPoint: String? = null
    /**
     * The item currently being played, set once its details arrive. A second tap before the chain
     * ends replaces it, and later steps use the newer item.
     */
    private var playing: Content? = null
    /**
     * The section's query parameters: map_params without endpoint, title or null values. Sent with
     * every page.
     */
    private val params = HashMap<String, String>()

    private val seeMoreAdapter by lazy {
        // Lazy, so the section passed here is whatever section holds on first use. init assigns
        // section before it first touches the adapter, and that order must be kept.
        SeeMoreAdapter(getTagLocal, section, null).apply {
            setOnContentClickListener {
                // Example: an episode (episodeNum set) in an ordinary section plays, while a film
                // in a DIRECTPLAY section also plays. Anything else opens details.
                if (it.episodeNum != null || section?.sectionType == DIRECT_PLAY) play(it) else openDetails(it)
            }
            // The adapter asks for the next page number, which goes through the same source choice
            // as the first page.
            setOnLoadNextPageListener { _, page -> load(page) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this, onCreateOptionsMenu is never called and the menu is not cleared.
        setHasOptionsMenu(true)
        fragmentSeeAllBinding = FragmentSeeAllBinding.inflate(inflater, container, false)
        return fragmentSeeAllBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching the view hands control to the presenter. init, which needs the binding made in
        // onCreateView, is a View method the presenter can call.
        presenter().attach(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "SeeAll")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every menu item on this screen, including those other fragments or the activity
        // added.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun init() {
        section = arguments?.getParcelable("section")
        // The cast is unchecked. A map of another type still yields null through as?, and then
        // there are no params.
        @Suppress("UNCHECKED_CAST")
        val map = (arguments?.getSerializable("map_params") as? HashMap<String, String?>)?.let { HashMap(it) }
        // Removed so the endpoint and title are not sent as query parameters.
        endPoint = map?.remove("endpoint")
        val title = map?.remove("title")
        // A null value, such as "genre" mapped to null, is left out of params and not sent as the
        // text "null".
        map?.forEach { (key, value) -> value?.let { params[key] = it } }
        // Falls back to the "tags" argument when map_params has no title.
        fragmentSeeAllBinding.titleTextView.text = title ?: arguments?.getString("tags")

        // Example: "landscape" becomes LANDSCAPE with 2 columns, "square" becomes SQUARE with 3
        // columns, and null or any other value becomes PORTRAIT with 3 columns.
        val displayType = arguments?.getString("display_type")?.uppercase()
        seeMoreAdapter.setOrientation(if (displayType == "LANDSCAPE" || displayType == "SQUARE") displayType else "PORTRAIT")
        fragmentSeeAllBinding.recyclerViewGenreList.apply {
            layoutManager = GridLayoutManager(context, if (displayType == "LANDSCAPE") 2 else 3)
            adapter = seeMoreAdapter
            // Lets the adapter watch scrolling and ask for further pages through the
            // load-next-page listener.
            seeMoreAdapter.setUpLoadMore(this)
        }
        val itemList = arguments?.getParcelableArrayList<Content>("itemlist")
        when {
            // Items given in arguments are shown as a single first page. Refresh and paging are
            // switched off, since nothing could be fetched.
            !itemList.isNullOrEmpty() -> {
                fragmentSeeAllBinding.swipeSeeAllRefresh.isEnabled = false
                onSuccess(itemList, 1)
                seeMoreAdapter.setLastPage()
            }
            (section?.itemType ?: section?.sectionType) == CONTINUE_WATCHING -> {
                // itemType wins over sectionType when picking the branch. Refresh is off because
                // the list follows the observed data instead.
                fragmentSeeAllBinding.swipeSeeAllRefresh.isEnabled = false
                // Each emission's list goes to the presenter and the pair's first value is
                // ignored. The observer is tied to the view's lifecycle, so it stops with the
                // view.
                presenter().fetchContinueWatching().observe(viewLifecycleOwner) { (_, list) ->
                    lifecycleScope.launch { presenter().contentList(list) }
                }
            }
            else -> {
                // Pulling to refresh reloads from page 1, which replaces the list in onSuccess.
                fragmentSeeAllBinding.swipeSeeAllRefresh.setOnRefreshListener { load(1) }
                load(1)
            }
        }
    }

    private fun load(page: Int) {
        val kind = section?.itemType ?: section?.sectionType
        // A section with neither type gives a null kind, which is not in the set, so it takes the
        // endpoint path.
        if (kind in RECOMMENDATIONS) {
            // The recommendation call suspends, so it runs in the view lifecycle's scope and is
            // cancelled with the view.
            viewLifecycleOwner.lifecycleScope.launch { presenter().getContent(page, params, kind) }
        } else {
            presenter().getContentList(endPoint, params, page)
        }
    }

    private fun openDetails(content: Content) {
        callDetailFragment(requireActivity().supportFragmentManager, content, source = "SeeAll")
    }

    override fun onSuccess(list: List<Content>, page: Int) {
        // Also ends a pull-to-refresh started by the swipe layout.
        fragmentSeeAllBinding.swipeSeeAllRefresh.isRefreshing = false
        // Page 1 replaces the items and later pages append. Example: a refresh that returns page 1
        // clears pages 2 and 3 loaded earlier.
        if (page == 1) seeMoreAdapter.setItems(list) else seeMoreAdapter.addItems(list)
        // An empty page is taken as the end. Example: if page 4 comes back empty, no page 5 is
        // requested.
        if (list.isEmpty()) seeMoreAdapter.setLastPage()
        // Decided from the adapter's total, so an empty later page keeps the list already shown.
        showNoData(seeMoreAdapter.itemCount == 0)
    }

    /**
     * Continue-watching items are converted to Content and shown as one complete page, with no
     * paging.
     */
    override fun bindFireContentList(list: List<FireContent>) {
        dismissProgress()
        onSuccess(list.map { it.createContent() }, 1)
        seeMoreAdapter.setLastPage()
    }

    private fun showNoData(empty: Boolean) {
        fragmentSeeAllBinding.noDataView.apply {
            if (empty) {
                root.show()
                textNoDataTitle.text = getString(R.string.no_data_found)
                fragmentSeeAllBinding.recyclerViewGenreList.hide()
            } else {
                root.hide()
                fragmentSeeAllBinding.recyclerViewGenreList.show()
            }
        }
    }

    override fun onError(apiError: ApiError) {
        fragmentSeeAllBinding.swipeSeeAllRefresh.isRefreshing = false
        // A failed page also ends paging, so scrolling does not keep retrying.
        seeMoreAdapter.setLastPage()
        showNoData(seeMoreAdapter.itemCount == 0)
        // Shows the error only when it has a reason text.
        apiError.reason?.let { activity.toast(it) }
    }

    /**
     * Used by every step of the play chain. It only toasts and leaves the list and paging as they
     * were.
     */
    private fun onPlayError(apiError: ApiError) {
        apiError.reason?.let { activity.toast(it) }
    }

    override fun showProgress() {
        showProgress(loadDialog)
    }

    override fun dismissProgress() {
        dismissProgress(loadDialog)
    }

    override fun onProfileListRecieve(profiles: List<Profile>) {
    }

    override fun onUpdateProfileSuccess(subscriber: Subscriber?) {
    }

    /**
     * Plays content as the details screen does: its packages, then the availabilities and the user's
     * plans (the handlers keep both in userAvailability), a free or subscribed one leads to the
     * stream and its DRM token, anything else to the plans.
     */
    private fun play(content: Content) {
        // The details call suspends, so it runs in the fragment's scope.
        lifecycleScope.launch {
            presenter().getContentDetails(content.objectid, AccountAction.NONE, emptyMap(), {
                // Stored before the availability step, since later steps read the item from here
                // and not from a parameter.
                playing = it
                // An empty AvailabilityData is passed, so the query carries no filter.
                lifecycleScope.launch { presenter().getAvailabilityList(AvailabilityData()) }
            }, { onPlayError(it) })
        }
    }

    override fun onAvailabilityReceive(availabilityList: List<AvailabilityData>) {
        // Plans are fetched only for a logged-in user. Guests go straight on with page 1 and only
        // free availabilities can apply.
        if (presenter().isLoggedIn()) lifecycleScope.launch { presenter().getSubscribedPlans(1, null) }
        else onReceiveSubscribedContent(1)
    }

    override fun onReceiveSubscribedContent(page: Int) {
        // Without an item in play, for example a callback arriving after a failed details call,
        // nothing happens.
        val content = playing ?: return
        // Only the first package is tried. An item with no packages stops here silently.
        val contentPackage = content.listDetails?.firstOrNull() ?: return
        val ids = contentPackage.availabilityset.orEmpty()
        // A null result means none of the package's availabilities is free or subscribed, so the
        // plans screen opens with those ids and nothing plays.
        val allowed = userAvailability.freeOrSubscribed(ids) ?: return navigate(requireActivity().supportFragmentManager, R.id.mainContainer,
            PlansFragment.newInstance(availabilitySet = ArrayList(ids), source = "SeeAll"), true, true)
        lifecycleScope.launch {
            // Streams the first package with the allowed availability found above.
            presenter().getContentStream(content.objectid, allowed.availabilityid, contentPackage.packageid, AvailabilityCheckMode.PLAY)
        }
    }

    override fun onContentStreamReceive(stream: Stream, availabilityId: String?, availabilityCheckMode: AvailabilityCheckMode?) {
        val content = playing ?: return
        // The repository posts the token callback to main, so starting the player inside it is on
        // the UI thread.
        presenter().fetchDrmToken(content.objectid, stream.packageid, stream.drmscheme, availabilityId, { token ->
            val start = Runnable { activity?.let { startActivity(PlayerActivity.newIntent(it, content, stream, token)) } }
            // Authorisation is needed only when concurrency is enabled in the app config and the
            // user is logged in. The repository does not post its callbacks, so runOnUiThread
            // moves the start to main.
            if (prefManager.appConfig?.featureEnabled?.isConcurrencyEnabled == true && presenter().isLoggedIn()) {
                lifecycleScope.launch { presenter().authorizeStream({ activity?.runOnUiThread(start) }, { onPlayError(it) }) }
            } else start.run()
        }, { onPlayError(it) })
    }

    /**
     * Availability and profile failures in the play chain only toast, like other play errors.
     */
    override fun onAvailabilityError(apiError: ApiError, api: ApiType?) {
        onPlayError(apiError)
    }

    override fun onProfileError(apiError: ApiError, api: ApiType) {
        onPlayError(apiError)
    }

    companion object {
        /**
         * Matched against itemType, or sectionType when itemType is null.
         */
        private const val CONTINUE_WATCHING = "CONTINUEWATCHING"
        /**
         * Matched only against sectionType in the click rule.
         */
        private const val DIRECT_PLAY = "DIRECTPLAY"
        /**
         * The same set as in SeeAllRepository. If the two differ, load and the repository choose
         * different sources for a section.
         */
        private val RECOMMENDATIONS = setOf("TOPRECOMMENDED", "USERRECOMMENDED", "MORELIKETHIS")
    }
}
