/*
 * Builds a page from configured sections, as views stacked in linearLayoutHome, then fills each
 * one as its request answers. Attaching the presenter makes it call init. init filters the
 * sections, clears old views and adapters, and for each section adds either a pager or a titled
 * horizontal list and starts its load. The section's index in sections is the key everything
 * shares: the adapter maps, the presenter requests, and the callbacks that bind results or errors
 * back. Pull to refresh, a profile switch and a subscribed-plans answer that asks for a reload all
 * run this build again through onLoad.
 */
package com.melvebex.vlive.android.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.config.Screen
import com.api.model.config.Section
import com.api.model.content.Content
import com.api.model.content.DeepLinkAction
import com.api.model.deckingconfig.Screens
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.DeepLinkManage
import com.melvebex.vlive.android.base.adapter.BannerAdapter
import com.melvebex.vlive.android.base.adapter.ContentAdapter
import com.melvebex.vlive.android.base.adapter.ContinueWatchListAdapter
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.widget.view_pager.WrapContentHeightViewPager
import com.melvebex.vlive.android.databinding.FragmentHomeBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.BaseMainActivity
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.ui.main.home.mvp.HomeContract
import com.melvebex.vlive.android.util.ProfileMode
import com.melvebex.vlive.android.util.asMap
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.callSeeAllFragment
import com.melvebex.vlive.android.util.getSections
import com.melvebex.vlive.android.util.isValid
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A page of decks: the sections of the screen named by the "pageId" and "screenPosition"
 * arguments (the decking config's screen when decking is on, else the config's), a carousel for
 * CAROUSEL sections and a row of cards for the others, each filled from its own request.
 */
class HomeFragment : VLiveFragment<HomeContract.Presenter>(), HomeContract.View {

    /**
     * Supplies the app config, the language code for titles, and the settings the deep link
     * handler gets.
     */
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Null after onDestroyView. init and onLoad stop early when it is null, so a late attach
     * builds nothing.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * The sections that passed init's filter, in display order. An index here is the position used
     * by the adapters and by every presenter callback.
     */
    private var sections: List<Section> = emptyList()
    /**
     * Each section index sits in exactly one of these three maps, chosen in addSection by display
     * type and kind.
     */
    private val banners = mutableMapOf<Int, BannerAdapter>()
    private val rows = mutableMapOf<Int, ContentAdapter>()
    private val continueRows = mutableMapOf<Int, ContinueWatchListAdapter>()

    /** The signed-in profile's watch list: a banner shows and toggles its content as saved or not. */
    private var watchListIds = emptySet<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A refresh rebuilds every section from scratch rather than reloading rows in place.
        binding?.swipeHomeRefresh?.setOnRefreshListener { onLoad() }
        // Attaching makes the presenter call init with the screens, and init builds the page.
        presenter().attach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds the page again, e.g. after a login, a logout or a profile switch.
     */
    fun onLoad() {
        // Skipped once the view is destroyed, since init needs the binding's layout.
        if (binding != null) presenter().attach(this)
    }

    override fun retry() = onLoad()

    /**
     * The page id defaults to "HOME" and the position to "BOTTOM". With decking enabled, the first
     * decking screen matching both supplies the sections; otherwise the config screen whose id
     * equals the page id does. No match gives an empty page.
     */
    override fun init(screens: List<Screen>, deckingScreen: List<Screens>) {
        val layout = binding?.linearLayoutHome ?: return
        val pageId = arguments?.getString("pageId") ?: "HOME"
        val position = arguments?.getString("screenPosition") ?: "BOTTOM"
        val all = if (prefManager.getAppConfig()?.featureEnabled?.isDeckingConfigEnabled == true)
            deckingScreen.getSections(pageId, position).firstOrNull()?.sections
        else
            screens.firstOrNull { it.id == pageId }?.sections
        val kids = presenter().profileMode() == ProfileMode.KID
        // A section stays when either flag enables it and its user types fit the login state and
        // availability. In kid mode it also needs no profile types, or one starting with "KID":
        // ["KIDS"] stays, ["ADULT"] is dropped.
        sections = all.orEmpty().filter { section ->
            (section.status || section.isSectionEnabled) &&
                section.userTypes.isValid(presenter().isLoggedIn(), userAvailability) &&
                (!kids || section.profileTypes.isNullOrEmpty() || section.profileTypes!!.any { it.startsWith("KID") })
        }
        // Old views and adapters are removed before the rebuild, so each index maps only to the
        // new sections' adapters.
        layout.removeAllViews()
        banners.clear()
        rows.clear()
        continueRows.clear()
        sections.forEachIndexed { index, section -> addSection(layout, index, section) }
        // Ends the pull-to-refresh spinner once the views exist, before any section's data has
        // arrived.
        binding?.swipeHomeRefresh?.isRefreshing = false
    }

    private fun addSection(layout: LinearLayout, index: Int, section: Section) {
        val context = layout.context
        // The decking config keeps the section's kind (FILTER, ITEMLIST, CONTINUEWATCHING, ...) in
        // itemType, the config in sectionType.
        val kind = section.itemType ?: section.sectionType ?: ""
        // Carousel sections show in a pager. Their banners open details, open details with a
        // "play" action, toggle the watch list, or follow a deep link.
        if (section.displayType == "CAROUSEL") {
            val adapter = BannerAdapter(mutableListOf(), "LANDSCAPE", isLoading = true, getTagLocal = getTagLocal, tagColor = null)
            adapter.setOnContentClickListener { openDetails(it) }
            adapter.setOnWatchNowClickListener { openDetails(it, DeepLinkAction(action = "play")) }
            adapter.setOnWatchListContentClickListener { content, added, icon -> updateWatchList(content, added, icon) }
            adapter.setDeepLinkListener { openDeepLink(it) }
            banners[index] = adapter
            // Each emission replaces watchListIds with the saved content ids and re-marks the
            // banner at the emitted position. The ids are shared, so bindApiResponse later marks
            // every banner with the latest set.
            presenter().fetchWatchListData(index)?.observe(viewLifecycleOwner) { (position, saved) ->
                watchListIds = saved.map { it.objectid }.toSet()
                banners[position]?.list?.forEach { it.isWatchList = it.objectid in watchListIds }
                banners[position]?.notifyDataSetChanged()
            }
            layout.addView(WrapContentHeightViewPager(context).apply {
                id = View.generateViewId()
                this.adapter = adapter
            })
        } else {
            layout.addView(AppCompatTextView(context).apply {
                // The title falls back from the app language to the "default" entry, then to any
                // entry present.
                text = section.title?.get(prefManager.languageCode) ?: section.title?.get("default")
                    ?: section.title?.values?.firstOrNull()
            })
            val recyclerView = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Continue-watching rows hold FireContent records and open details with a Content
            // built from the record's objectid alone.
            if (kind == "CONTINUEWATCHING") {
                val adapter = ContinueWatchListAdapter(section.displayType, index)
                adapter.setOnContentClickListener { fireContent, _ -> openDetails(Content(objectid = fireContent.objectid)) }
                adapter.setRemoveListener { presenter().removeFromContinueWatching(it) }
                adapter.setSeeAllClickListener { openSeeAll(it) }
                continueRows[index] = adapter
                recyclerView.adapter = adapter
            } else {
                // Rows start in a loading state that disableLoading ends when data or an error
                // arrives.
                val adapter = ContentAdapter(
                    section.displayType, index, isLoading = true, column = section.column,
                    getTagLocal = getTagLocal, tagColor = null, isTopRecommended = kind == "TOPRECOMMENDED"
                )
                adapter.setOnContentClickListener { openDetails(it) }
                adapter.setSeeAllClickListener { openSeeAll(it) }
                adapter.setDeepLinkListener { openDeepLink(it) }
                rows[index] = adapter
                recyclerView.adapter = adapter
            }
            layout.addView(recyclerView)
        }
        // Continue-watching data comes from a LiveData. Each emission is turned into contents by
        // the presenter, in a coroutine tied to the fragment, and comes back through
        // bindFireContentList.
        if (kind == "CONTINUEWATCHING") {
            presenter().fetchContinueWatching(index)?.observe(viewLifecycleOwner) { (position, list) ->
                lifecycleScope.launch { presenter().contentList(position, list) }
            }
        } else {
            // Parameters come from sectionData, else from parameters. Entries with null values are
            // removed, which is what makes the cast to non-null values hold.
            val parameters = (section.sectionData ?: section.parameters)?.let { asMap(it) }.orEmpty()
            @Suppress("UNCHECKED_CAST")
            val map = parameters.filterValues { it != null } as Map<String, Any>
            // The request uses url, else endpoint, and reports back with this index.
            presenter().fetchApis(kind, section.url ?: section.endpoint ?: "", index, map)
        }
    }

    private fun openDetails(content: Content, action: DeepLinkAction? = null) {
        activity?.supportFragmentManager?.callDetailFragment(content, action = action, source = "Home")
    }

    private fun openDeepLink(path: String) {
        (activity as? BaseMainActivity)?.let { DeepLinkManage(path, prefManager, it).init() }
    }

    /**
     * The position comes from the adapter, and one outside sections does nothing. The see-all
     * screen gets the section's parameters plus its endpoint and title; here the title falls back
     * only to "default".
     */
    private fun openSeeAll(position: Int) {
        val section = sections.getOrNull(position) ?: return
        val map = (section.sectionData ?: section.parameters)?.let { asMap(it) } ?: hashMapOf()
        map["endpoint"] = section.url ?: section.endpoint
        map["title"] = section.title?.get(prefManager.languageCode) ?: section.title?.get("default")
        activity?.supportFragmentManager?.callSeeAllFragment(
            context, map = map, displayType = section.displayType, section = section
        )
    }

    /**
     * The icon switches at once, before anything confirms the watch list update.
     */
    private fun updateWatchList(content: Content, added: Boolean, icon: AppCompatImageView) {
        presenter().updateWatchList(content, added)
        icon.setImageResource(if (added) R.drawable.ic_tick_watchlist else R.drawable.add_icon)
    }

    override fun showProgress() = loadDialog.showProgress()

    override fun dismissProgress() = loadDialog.dismissProgress()

    /**
     * Empties the failed section's banner or row and ends its loading. Positions below zero belong
     * to requests not tied to a section, such as the -1 the presenter sends for availability or
     * stream errors, and these only show a toast.
     */
    override fun onError(apiError: ApiError, position: Int, api: ApiType?) {
        banners[position]?.updateList(emptyList())
        rows[position]?.let {
            it.submitList(emptyList())
            it.disableLoading()
        }
        if (position < 0) context.toast(apiError.reason)
    }

    override fun onProfileError(apiError: ApiError, api: ApiType) = context.toast(apiError.reason)

    /**
     * Replaces the whole continue-watching row with a fresh copy of the list.
     */
    override fun bindFireContentList(position: Int, list: List<FireContent>) {
        continueRows[position]?.submitList(list.toMutableList())
    }

    override fun updateLastPlayEpisode(objectId: String, fireContent: FireContent) {}

    /**
     * A section with "see all" ends its row with a blank content, the see-all card.
     */
    override fun bindApiResponse(position: Int, list: List<Content>) {
        // Banners are marked from the latest watch list before they show. A row whose section has
        // seeAll gets one blank Content appended when the list is non-empty, so 8 results give 9
        // cards.
        banners[position]?.updateList(list.onEach { it.isWatchList = it.objectid in watchListIds })
        rows[position]?.let {
            it.submitList(if (sections.getOrNull(position)?.seeAll == true && list.isNotEmpty()) list + Content() else list)
            it.disableLoading()
        }
    }

    override fun bindEpisode(list: List<Content>) {}

    /**
     * Stores the availabilities where init's section filter reads them, so they count from the
     * next build on.
     */
    override fun onAvailabilityReceive(availabilityList: List<AvailabilityData>) {
        userAvailability.setAvailability(availabilityList)
    }

    /**
     * Only a reload request rebuilds the page; otherwise the answer has no effect here.
     */
    override fun onReceiveSubscribedContent(page: Int, reloadRequired: Boolean) {
        if (reloadRequired) onLoad()
    }

    override fun onContentStreamReceive(stream: Stream, availabilityId: String, availabilityCheckMode: AvailabilityCheckMode) {}

    override fun onProfileListRecieve(profiles: List<Profile>) {}

    /**
     * After a profile switch, the page is rebuilt so the section filter runs again for the new
     * profile.
     */
    override fun onUpdateProfileSuccess(subscriber: Subscriber) = onLoad()
}
