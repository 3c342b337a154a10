/*
 * Hosts search in the shared see-all layout, with a search bar inflated into its toolbar. The init
 * callback wires typed, picked, suggested and spoken queries into search. That method saves the
 * query as a recent search and asks the presenter for results, which come back through
 * updateContent into a three-column grid. Clearing the box switches back to the recent list.
 * Playing an episode is a chain of presenter callbacks linked by the playing field, and errors
 * appear as toasts of their reason.
 */
package com.melvebex.vlive.android.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.Search
import com.api.model.Stream
import com.api.model.content.Content
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.hideKeyboard
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.databinding.FragmentSeeAllBinding
import com.melvebex.vlive.android.databinding.LayoutSearchActionBarBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.ui.player.PlayerActivity
import com.melvebex.vlive.android.ui.search.adapter.RecentSearchAdapter
import com.melvebex.vlive.android.ui.search.adapter.SuggestionAdapter
import com.melvebex.vlive.android.ui.search.mvp.SearchContract
import com.melvebex.vlive.android.ui.seeall.adapter.SeeMoreAdapter
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.navigate
import com.melvebex.vlive.android.util.show
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Searches the catalogue (in the "category" argument when given) from a search box with
 * suggestions; with an empty box it lists the recent searches made from the screen named by
 * "from". An episode plays from the results (the list marks it with the play icon); any other
 * result opens its details.
 */
class SearchFragment : VLiveFragment<SearchContract.Presenter>(), SearchContract.View {

    /**
     * Read only for the concurrency feature flag before playback.
     */
    @Inject
    lateinit var prefManager: PrefManager

    private lateinit var fragmentSeeAllBinding: FragmentSeeAllBinding
    private lateinit var searchBarBinding: LayoutSearchActionBarBinding
    /**
     * Content being started. It is set when its details arrive and read by the later playback
     * callbacks, which stop if it is null; a newer play overwrites it.
     */
    private var playing: Content? = null
    /**
     * Passed as it is to suggestions and searches, null included.
     */
    private val category get() = arguments?.getString("category")
    /**
     * Key for both reading and saving recent searches; defaults to SEARCH.
     */
    private val from get() = arguments?.getString("from") ?: SEARCH

    /**
     * Built on first use. Content with a non-null episodeNum plays in place; anything else opens
     * the detail fragment with source "Search".
     */
    private val resultAdapter by lazy {
        SeeMoreAdapter(getTagLocal, null, null).apply {
            setOnContentClickListener {
                if (it.episodeNum != null) play(it)
                else callDetailFragment(requireActivity().supportFragmentManager, it, source = "Search")
            }
        }
    }

    /**
     * A tap reruns the saved query and the delete button asks the presenter to remove it; the list
     * itself changes through the observed LiveData.
     */
    private val recentAdapter by lazy {
        RecentSearchAdapter({ search(it.query) }, { presenter().deleteFromRecentSearch(it) })
    }

    /**
     * Uses the first recognition result only when the result code is RESULT_OK; a cancelled or
     * empty result does nothing. It is registered as a field so it exists before the fragment
     * starts, as the activity-result API requires.
     */
    private val voiceSearch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            ?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { search(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Turns the options menu on so onCreateOptionsMenu can clear any items already in the
        // menu.
        setHasOptionsMenu(true)
        fragmentSeeAllBinding = FragmentSeeAllBinding.inflate(inflater, container, false)
        // attachToParent is true, so the search bar becomes a child of the layout's toolbar.
        searchBarBinding = LayoutSearchActionBarBinding.inflate(inflater, fragmentSeeAllBinding.toolbar, true)
        return fragmentSeeAllBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bindings are ready by now, which init and the other View callbacks need.
        presenter().attach(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "Search")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Null when the presenter has no subscriber; otherwise built from the subscriber id, profile
     * id and kids mode, and sent with every suggestion and search request.
     */
    private fun profileType(): String? = presenter().getSubscriber()?.let {
        profileType(it.subscriberId, it.profileId, it.kidsMode)
    }

    override fun init() {
        fragmentSeeAllBinding.titleTextView.hide()
        fragmentSeeAllBinding.swipeSeeAllRefresh.isEnabled = false
        searchBarBinding.autoCompleteView.apply {
            // The lambda runs on the filter's worker thread and returns the presenter's matches
            // for the typed text.
            setAdapter(SuggestionAdapter { presenter().filterSuggestion(it, category, profileType()) })
            // The adapter's items are title strings, hence the cast.
            setOnItemClickListener { parent, _, position, _ -> search(parent.getItemAtPosition(position) as String) }
            // Handles both the IME search action and a hardware Enter key (event is null for some
            // IME actions); returning true consumes the event.
            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    search(text.toString())
                    true
                } else false
            }
            imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
        searchBarBinding.imageButtonClear.setOnClickListener {
            searchBarBinding.autoCompleteView.setText("")
            // Clearing goes back to the recent list; the result grid is replaced, not emptied.
            showRecentSearches()
        }
        searchBarBinding.imageButtonVoice.setOnClickListener {
            voiceSearch.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        }
        // If the presenter returns no LiveData the recent list stays empty; observing with
        // viewLifecycleOwner stops updates when the view is destroyed.
        presenter().getRecentSearches(from)?.observe(viewLifecycleOwner) { recentAdapter.submitList(it) }
        showRecentSearches()
    }

    private fun showRecentSearches() {
        // Hides the no-results view an earlier empty search may have shown, and switches the
        // recycler back to a linear recent list.
        fragmentSeeAllBinding.noDataView.root.hide()
        fragmentSeeAllBinding.recyclerViewGenreList.apply {
            show()
            layoutManager = LinearLayoutManager(context)
            adapter = recentAdapter
        }
    }

    /** Searches query, which becomes the newest recent search. A blank query does nothing. */
    private fun search(query: String) {
        // For example, "  drama " becomes "drama", while "   " returns before anything changes.
        val text = query.trim()
        if (text.isEmpty()) return
        searchBarBinding.autoCompleteView.apply {
            // The box is rewritten only when it differs, such as after a voice or recent pick, so
            // a typed query keeps its cursor.
            if (this.text.toString() != text) setText(text)
            dismissDropDown()
            context.hideKeyboard(this)
        }
        // Saved before the search request, so it joins the recent list even if the search fails.
        presenter().saveToRecentSearch(text, from)
        presenter().searchContent(text, category, profileType())
    }

    override fun updateContent(list: List<Content>) {
        resultAdapter.setItems(list)
        // Results arrive as one page, so the adapter is told there is nothing more to load.
        resultAdapter.setLastPage()
        fragmentSeeAllBinding.recyclerViewGenreList.apply {
            // Replaces the recent list's linear layout with a three-column grid.
            layoutManager = GridLayoutManager(context, 3)
            adapter = resultAdapter
        }
        // An empty list hides the grid and shows the no-results message instead.
        if (list.isEmpty()) {
            fragmentSeeAllBinding.recyclerViewGenreList.hide()
            fragmentSeeAllBinding.noDataView.root.show()
            fragmentSeeAllBinding.noDataView.textNoDataTitle.text = getString(R.string.no_search_result)
        } else {
            fragmentSeeAllBinding.noDataView.root.hide()
            fragmentSeeAllBinding.recyclerViewGenreList.show()
        }
    }

    override fun onError(apiError: ApiError) {
        // An error without a reason shows nothing.
        apiError.reason?.let { activity.toast(it) }
    }

    override fun showProgress() {
        showProgress(loadDialog)
    }

    override fun dismissProgress() {
        dismissProgress(loadDialog)
    }

    override fun onUpdateProfileSuccess(subscriber: Subscriber) {
    }

    override fun onProfileError(apiError: ApiError) {
        onError(apiError)
    }

    override fun onProfileListRecieve(profiles: List<Profile>) {
    }

    /**
     * Plays content as the details screen does: its packages, then the availabilities and the user's
     * plans (the handlers keep both in userAvailability), a free or subscribed one leads to the
     * stream and its DRM token, anything else to the plans.
     */
    private fun play(content: Content) {
        lifecycleScope.launch {
            // Details are fetched with AccountAction.NONE and no extra parameters; the success
            // callback stores the content before asking for availabilities.
            presenter().getContentDetails(content.objectid, AccountAction.NONE, emptyMap(), {
                playing = it
                // A new coroutine is needed because this callback is not suspend.
                lifecycleScope.launch { presenter().getAvailabilityList(AvailabilityData()) }
            }, { onError(it) })
        }
    }

    override fun onAvailabilityReceive(availabilityList: List<AvailabilityData>) {
        // A logged-in user's subscribed plans are fetched first, page 1; a guest goes straight to
        // onReceiveSubscribedContent with page 1.
        if (presenter().isLoggedIn) lifecycleScope.launch { presenter().getSubscribedPlans(1, null) }
        else onReceiveSubscribedContent(1)
    }

    override fun onReceiveSubscribedContent(page: Int) {
        // Returns quietly if nothing is pending or the content has no package; only the first
        // package is considered.
        val content = playing ?: return
        val contentPackage = content.listDetails?.firstOrNull() ?: return
        val ids = contentPackage.availabilityset.orEmpty()
        // A null from freeOrSubscribed means no usable availability, so the plans screen opens for
        // this availability set instead of playback.
        val allowed = userAvailability.freeOrSubscribed(ids) ?: return navigate(requireActivity().supportFragmentManager, R.id.mainContainer,
            PlansFragment.newInstance(availabilitySet = ArrayList(ids), source = SEARCH), true, true)
        lifecycleScope.launch {
            // Uses the allowed availability's id and the package id; the stream arrives in
            // onContentStreamReceive.
            presenter().getContentStream(content.objectid, allowed.availabilityid, contentPackage.packageid, AvailabilityCheckMode.PLAY)
        }
    }

    override fun onContentStreamReceive(stream: Stream, availabilityId: String?, availabilityCheckMode: AvailabilityCheckMode?) {
        val content = playing ?: return
        // The DRM token is requested with the stream's package id and DRM scheme.
        presenter().fetchDrmToken(content.objectid, stream.packageid, stream.drmscheme, availabilityId, { token ->
            val start = Runnable { activity?.let { startActivity(PlayerActivity.newIntent(it, content, stream, token)) } }
            // Stream authorization is requested only when the config enables concurrency and a
            // user is logged in; otherwise the player starts immediately.
            if (prefManager.appConfig?.featureEnabled?.isConcurrencyEnabled == true && presenter().isLoggedIn) {
                // On success the start is posted to the UI thread; a null error is ignored.
                lifecycleScope.launch { presenter().authorizeStream({ activity?.runOnUiThread(start) }, { error -> error?.let { onError(it) } }) }
            } else start.run()
        }, { onError(it) })
    }

    /**
     * The position and API type are not used; only the error is shown.
     */
    override fun onAvailabilityError(apiError: ApiError, position: Int, api: ApiType?) {
        onError(apiError)
    }

    companion object {
        /**
         * Default value of from and the source tag given to the plans screen.
         */
        private const val SEARCH = "Search"
    }
}
