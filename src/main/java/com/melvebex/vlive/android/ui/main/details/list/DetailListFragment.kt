/*
 * Shows one list of contents, chosen by the ListInfo in its arguments. After onViewCreated
 * attaches the presenter, init sets up the recycler and, depending on the list type, either shows
 * lists already carried in ListInfo or asks the presenter to load them. Presenter callbacks end in
 * updateContentList, which swaps the adapter's rows or shows the no-data view. For episodes, the
 * seasons load first and each spinner pick loads that season's episodes. A row tap and a
 * content-details result both go to contentListener.
 */
package com.melvebex.vlive.android.ui.main.details.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.db.PrefManager
import com.api.model.Stream
import com.api.model.content.Content
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.databinding.FragmentDetailListBinding
import com.melvebex.vlive.android.firebase.FirebaseContract
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.details.list.adapter.DetailListAdapter
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListContract
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import com.melvebex.vlive.android.ui.main.details.model.ListType
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One tab of the details screen: the episodes of a season (picked in the spinner), the trailers,
 * related or more-like-this titles, a bundle's items or an album's tracks.
 */
class DetailListFragment : VLiveFragment<DetailListContract.Presenter>(), DetailListContract.View {

    @Inject
    lateinit var firebaseContract: FirebaseContract

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Non-null only between onCreateView and onDestroyView. All uses go through ?., so late
     * callbacks touch nothing.
     */
    var binding: FragmentDetailListBinding? = null

    /** Set by newInstance; lost with the fragment when the system recreates it. */
    private var contentListener: ((Content) -> Unit)? = null

    /**
     * The lambda reads contentListener on every tap, so taps do nothing while it is null.
     */
    private val adapter = DetailListAdapter { contentListener?.invoke(it) }

    /**
     * Read from the arguments on each access; null when the fragment was not made by newInstance.
     */
    private val listInfo: ListInfo? get() = arguments?.getParcelable(LIST_INFO)

    /**
     * Recomputed from the presenter's subscriber on each access and passed to the episode and
     * track loads.
     */
    private val profileType: String
        get() = presenter().getSubscriber().let { profileType(it.subscriberId, it.profileId, it.kidsMode) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDetailListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun init(action: AccountAction) {
        // Without a ListInfo nothing is set up and the screen stays blank.
        val info = listInfo ?: return
        binding?.run {
            recyclerViewContent.layoutManager = LinearLayoutManager(requireContext())
            recyclerViewContent.adapter = adapter
            // The spinner stays hidden unless bindSeasons receives at least one season.
            spinnerEpisode.hide()
        }
        when (info.listType) {
            ListType.EPISODES -> loadSeasons(info.objectId.orEmpty())
            // Trailers become bare Content rows. A missing duration becomes 0, which the adapter
            // shows as no duration.
            ListType.TRAILER -> updateContentList(info.trailerList.orEmpty().map { Content(objectid = it.trailerid, title = it.title, duration = (it.duration ?: 0).toLong()) })
            ListType.RELATED, ListType.MORELIKETHIS -> updateContentList(info.list.orEmpty())
            // Bundle and album loads run in lifecycleScope, so their coroutines end with the
            // fragment.
            ListType.ITEM -> lifecycleScope.launch { presenter().fetchBundleContent(info.bundleContent.orEmpty()) }
            ListType.TRACK -> lifecycleScope.launch { presenter().fetchAlbumTracks(info.objectId.orEmpty(), profileType) }
        }
    }

    /** The seasons of the series fill the spinner; picking one loads its episodes. */
    private fun loadSeasons(seriesId: String) {
        lifecycleScope.launch {
            // Only the first page of seasons is requested. Seasons are sorted by seasonNum with a
            // missing number counted as 0, so 2, none, 1 becomes none, 1, 2.
            presenter().getSeasonCount(seriesId, 1) { seasons ->
                val list = seasons.data.sortedBy { it.seasonNum ?: 0 }
                // The result is moved onto the UI thread, and it is dropped when the fragment has
                // no activity.
                activity?.runOnUiThread { bindSeasons(seriesId, list) }
            }
        }
    }

    private fun bindSeasons(seriesId: String, seasons: List<Content>) {
        val spinner = binding?.spinnerEpisode ?: return
        // No seasons means there are no episodes to pick, so the no-data view shows and the
        // spinner stays hidden.
        if (seasons.isEmpty()) {
            showNoData()
            return
        }
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            seasons.map { it.title ?: getString(R.string.season) })
        spinner.show()
        // A Spinner also reports its initial selection, so the first season's episodes load
        // without a tap.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                lifecycleScope.launch {
                    // A season without a number is requested as season 1, page 1. The flag is true
                    // only for the first season in sorted order.
                    presenter().getEpisode(seriesId, seasons[position].seasonNum ?: 1, 1, position == 0, profileType)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun bindEpisode(list: List<Content>) {
        updateContentList(list)
    }

    override fun updateContentList(list: List<Content>) {
        adapter.submit(list)
        // An empty list shows the no-data view and any other list hides it again, e.g. when a
        // season with episodes follows an empty one.
        if (list.isEmpty()) showNoData() else binding?.noDataView?.root.hide()
    }

    private fun showNoData() {
        binding?.noDataView?.root.show()
        binding?.noDataView?.textNoDataTitle?.setText(R.string.details_no_items)
    }

    override fun onRelatedContentReceived(listInfo: ListInfo) {
        updateContentList(listInfo.list.orEmpty())
    }

    override fun onMoreLikeThisContentReceived(listInfo: ListInfo) {
        updateContentList(listInfo.list.orEmpty())
    }

    override fun onContentStreamReceive(stream: Stream, availabilityId: String, availabilityCheckMode: AvailabilityCheckMode) {}

    override fun onReceiveSubscribedContent(subscribedPlan: List<Plan>, page: Int) {
        // The subscribed plans are handed to the shared userAvailability along with prefManager.
        userAvailability.setSubscribedPlan(subscribedPlan, prefManager)
    }

    override fun onProfileListReceive(profileList: List<Profile>) {}

    override fun onUpdateProfileSuccess(subscriber: Subscriber) {}

    override fun onGetContentDetailsSuccess(content: Content) {
        // Content details fetched for this tab go to the same listener as a row tap.
        contentListener?.invoke(content)
    }

    override fun updateLastPlayEpisode(objectId: String, episodeNum: String) {}

    override fun onError(apiError: ApiError, api: ApiType) {
        dismissProgress()
        // Only failures of list loads (episodes, bundle, tracks) replace the list with the no-data
        // view; other failures only show the toast.
        if (api == ApiType.API_EPISODE || api == ApiType.API_BUNDLE || api == ApiType.API_TRACKS) showNoData()
        context?.toast(apiError.reason ?: getString(R.string.details_error))
    }

    override fun showProgress() {
        // loadDialog comes from the base fragment, and both progress calls go through the shared
        // load helpers.
        showProgress(loadDialog)
    }

    override fun dismissProgress() {
        dismissProgress(loadDialog)
    }

    companion object {
        private const val LIST_INFO = "listInfo"

        fun newInstance(listInfo: ListInfo, fromSource: String?, contentListener: (Content) -> Unit): DetailListFragment =
            DetailListFragment().apply {
                // A lambda cannot go in the Bundle, so the listener is set on the instance after
                // the arguments.
                arguments = bundleOf(LIST_INFO to listInfo, "source" to fromSource)
                this.contentListener = contentListener
            }
    }
}
