/*
 * Loads a content's details and drives its play and download path. onViewCreated parses the
 * argument Content and attaches the presenter. init binds the content, wires the buttons, observes
 * the like and watchlist state and requests full details, whose success replaces content and asks
 * for the lists that return through bindContent. Play and download share one chain: play stores
 * pending, the availability callbacks hand it to checkAvailability, which requests a stream. The
 * stream success then either queues a download or fetches a DRM token, optionally authorizes it,
 * and starts a player.
 */
package com.melvebex.vlive.android.ui.main.details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.api.ApiConstant
import com.api.db.PrefManager
import com.api.model.AvailabilityData
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.content.Content
import com.api.model.content.DeepLinkAction
import com.api.model.content.ObjectType
import com.api.model.content.Orientation
import com.api.model.content.PriceModel
import com.api.model.content.Tag
import com.api.model.content.createAdditionalParamForDetailApi
import com.api.model.content.poster
import com.api.model.plan.Plan
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.gson.Gson
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.player.exo.download.ExoDownloadService
import com.melvebex.vlive.android.BaseApp
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.AvailabilityCheckMode
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.viewmodel.AccountAction
import com.melvebex.vlive.android.databinding.ActivityDetailsBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.details.adapter.SectionsPagerAdapter
import com.melvebex.vlive.android.ui.main.details.dialog.PurchaseDialogFragment
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import com.melvebex.vlive.android.ui.main.details.model.ListType
import com.melvebex.vlive.android.ui.main.details.mvp.ApiType
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsContract
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity
import com.melvebex.vlive.android.ui.player.PlayerActivity
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.util.WorkManagerRequestHelper
import com.melvebex.vlive.android.util.getAvailableInternalMemoryInByte
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.navigate
import com.melvebex.vlive.android.util.openFreeUpSpaceFragment
import com.melvebex.vlive.android.util.shareContent
import com.melvebex.vlive.android.util.show
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The details of one content: poster, description, like/dislike, watchlist, share, download and
 * play, with tabs for its episodes, related and more-like-this lists. Arguments as
 * callDetailFragment writes them: "contentId" holds the Content as JSON.
 */
class DetailsFragment : VLiveFragment<DetailsContract.Presenter>(), DetailsContract.View {

    /**
     * Read for the concurrency flag in the app config and passed along when subscribed plans are
     * stored.
     */
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses ?., so callbacks that
     * arrive while it is null change nothing.
     */
    var binding: ActivityDetailsBinding? = null

    /**
     * Starts as the argument copy and is replaced by the full details when they arrive. Clicks
     * read this field at click time, so they act on the latest copy.
     */
    private var content: Content? = null

    /** The content (the item or one of its episodes) whose availability is being checked. */
    private var pending: Content? = null

    /** Whether the pending content is to be downloaded rather than played. */
    private var pendingDownload = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gson returns null for a missing argument, and init then returns at once without binding
        // anything.
        content = Gson().fromJson(arguments?.getString("contentId"), Content::class.java)
        presenter().attach(this)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Computed from the current subscriber on each access, so a profile switch changes the value
     * sent with the next details request.
     */
    private val profileType: String
        get() = presenter().getSubscriber().let { profileType(it.subscriberId, it.profileId, it.kidsMode) }

    override fun init() {
        val item = content ?: return
        bindDetails(item)
        binding?.run {
            buttonBack?.setOnClickListener { parentFragmentManager.popBackStack() }
            buttonPlay.setOnClickListener { content?.let { play(it) } }
            textDownload.setOnClickListener { content?.let { play(it, download = true) } }
            textDescription.setOnClickListener { openReadMore() }
            textLike.setOnClickListener { like(ApiConstant.LIKE) }
            textDislike.setOnClickListener { like(ApiConstant.DISLIKE) }
            textWatchlist.setOnClickListener { updateWatchList() }
            textShare.setOnClickListener { share() }
            // Download and share are hidden unless the presenter reports the feature as enabled;
            // their listeners stay set either way.
            textDownload.visibility = if (presenter().fetchOfflineEnableStatus()) View.VISIBLE else View.GONE
            textShare.visibility = if (presenter().fetchShareEnableStatus()) View.VISIBLE else View.GONE
        }
        // Tied to viewLifecycleOwner, so it stops with the view; a null FireContent leaves all
        // three boxes unchecked.
        presenter().getFireContentLiveData(item).observe(viewLifecycleOwner) { fire ->
            binding?.textWatchlist?.isChecked = fire?.inwatchlist == true
            binding?.textLike?.isChecked = fire?.likestatus == ApiConstant.LIKE
            binding?.textDislike?.isChecked = fire?.likestatus == ApiConstant.DISLIKE
        }
        item.objectid?.let { presenter().getLikeDislikeCount(it) }
        lifecycleScope.launch {
            presenter().getContentDetails(item.objectid, AccountAction.NONE, createAdditionalParamForDetailApi(), true, profileType)
        }
        // A DeepLinkAction under "play" starts playback at once with the argument copy, before the
        // details return.
        arguments?.getParcelable<DeepLinkAction>("play")?.let { play(item) }
    }

    private fun bindDetails(item: Content) {
        binding?.run {
            // The title falls back to defaulttitle, and the crew line below falls back from
            // director to creator.
            textSubTitle.text = item.title ?: item.defaulttitle
            textDescription.text = item.longDescription
            textTag.text = item.genre
            textSeasons.text = item.seasonCount?.let { getString(R.string.details_seasons_count, it) }
            textSeasons.visibility = if (item.seasonCount == null) View.GONE else View.VISIBLE
            textCast.text = item.details?.get("cast")
            textCrew.text = item.details?.get("director") ?: item.details?.get("creator")
            GlideApp.with(imagePoster).load(item.poster(Orientation.LANDSCAPE)).into(imagePoster)
        }
    }

    override fun showProgress() {
        showProgress(loadDialog)
    }

    override fun dismissProgress() {
        dismissProgress(loadDialog)
    }

    /**
     * Forwards the profile type that came with the details to loadContentLists instead of
     * recomputing it.
     */
    override fun onGetContentDetailsSuccess(content: Content, action: AccountAction, profileType: String) {
        this.content = content
        bindDetails(content)
        presenter().loadContentLists(content, action, profileType)
    }

    override fun onGetContentDetailsError(apiError: ApiError) {
        onError(apiError)
    }

    /** The tabs: episodes of a series, then the related and more-like-this lists that came back. */
    override fun bindContent(content: Content?, listInfo: ListInfo?, action: AccountAction, relatedListInfo: ListInfo?) {
        val item = content ?: return
        val tabs = mutableListOf<ListInfo>()
        // Example: a SERIES with seasonCount "3" and an empty related list gives two tabs,
        // episodes with 3 seasons and then listInfo. A count that is not a number becomes 0.
        if (item.objecttype == "SERIES") {
            tabs.add(ListInfo(ListType.EPISODES, item.objectid, item.seasonCount?.toIntOrNull() ?: 0))
        }
        // A null or empty list adds no tab; the !! cannot fail, because a null ListInfo counts as
        // empty.
        listOf(listInfo, relatedListInfo).forEach { if (!it?.list.isNullOrEmpty()) tabs.add(it!!) }
        binding?.run {
            // Each call builds a new adapter that replaces all tabs; an item picked in any tab
            // goes through play.
            viewPager.adapter = SectionsPagerAdapter(childFragmentManager, tabs, resources, arguments?.getString("source")) {
                play(it)
            }
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    override fun showRelatedApiProgress() {
        binding?.progressCircularRelated.show()
    }

    override fun hideRelatedApiProgress() {
        binding?.progressCircularRelated.hide()
    }

    private fun openReadMore() {
        ReadMoreDialog().apply {
            arguments = bundleOf("title" to content?.title, "description" to content?.longDescription)
        }.show(childFragmentManager, "readMore")
    }

    /** The same choice again takes it back; the counts follow. */
    private fun like(choice: String) {
        val item = content ?: return
        // Both like and watchlist need a logged-in user; otherwise they show a toast and send no
        // request.
        if (!presenter().isLoggedIn()) {
            context?.toast(R.string.login_pop_up)
            return
        }
        presenter().updateLikeDisLike(item, choice)
        // Counts are requested again right after the update so the numbers can follow the new
        // choice.
        item.objectid?.let { presenter().getLikeDislikeCount(it) }
    }

    private fun updateWatchList() {
        val item = content ?: return
        if (!presenter().isLoggedIn()) {
            context?.toast(R.string.login_pop_up)
            return
        }
        // The box flips before the request, and the observer in init later sets it from
        // inwatchlist. A missing binding reads as unchecked, so add is then true.
        val add = binding?.textWatchlist?.isChecked != true
        binding?.textWatchlist?.isChecked = add
        presenter().updateWatchList(item, add)
    }

    private fun share() {
        val item = content ?: return
        // The web base is joined with no separator, so it must end with its own slash before
        // "details/".
        val link = presenter().getWebDeepLink() + "details/" + item.objectid
        (activity?.application as? BaseApp)?.shareContent = item
        activity?.shareContent("${item.title}\n$link", item)
    }

    override fun updateLikeDislikeCount(fireContent: FireContent) {
        // A missing count shows 0.
        binding?.textLike?.text = (fireContent.like?.count ?: 0).toString()
        binding?.textDislike?.text = (fireContent.dislike?.count ?: 0).toString()
    }

    /**
     * Play or download: the availabilities of the content's package are fetched first; a free one,
     * one of the user's plans, or a purchase leads to the stream; one for sale to the purchase
     * dialog, anything else to the plans.
     */
    private fun play(item: Content, download: Boolean = false) {
        // Without a package there is nothing to check availability against, so it stops here
        // before any request.
        if (item.listDetails.isNullOrEmpty()) {
            context?.toast(R.string.details_not_playable)
            return
        }
        // A second tap before the answer replaces pending and the mode, so the last tap wins.
        pending = item
        pendingDownload = download
        lifecycleScope.launch {
            // This progress is dismissed by the denied branch of checkAvailability, by the stream
            // success, or by onError.
            showProgress()
            presenter().getAvailabilityList(AvailabilityData(), false)
        }
    }

    override fun onAvailabilityListRecieve(result: DetailsContract.AvailabilityResult, isFromPlan: Boolean) {
        // Either part may be absent; only the parts present overwrite what userAvailability holds.
        result.availabilities?.let { userAvailability.setAvailability(it) }
        result.plans?.let { userAvailability.setSubscribedPlan(it, prefManager) }
        pending?.let {
            // Cleared before the check, so a later result, such as plans arriving separately, only
            // updates userAvailability and starts no second check.
            pending = null
            checkAvailability(it)
        }
    }

    /**
     * The paged, list-only and plan-only deliveries all funnel into the overload above.
     */
    override fun onAvailabilityListRecieve(result: DetailsContract.AvailabilityResult, page: Int, isFromPlan: Boolean) {
        onAvailabilityListRecieve(result, isFromPlan)
    }

    override fun onAvailablityReceive(list: List<AvailabilityData>, isFromPlan: Boolean) {
        onAvailabilityListRecieve(DetailsContract.AvailabilityResult(availabilities = list), isFromPlan)
    }

    private fun checkAvailability(item: Content) {
        // Only the first package is considered, and its availabilityset limits which offered
        // availabilities count.
        val contentPackage = item.listDetails?.firstOrNull() ?: return
        val ids = contentPackage.availabilityset.orEmpty()
        val offered = userAvailability.availability.orEmpty().filter { it.availabilityid in ids }
        val plans = userAvailability.getSubscribedPlan().orEmpty()
        // Order of preference: a free availability, then a plan one covered by a subscribed plan,
        // then one already purchased for this object. Example: offered PAID A and PLAN B, with B
        // in a subscribed plan, picks B.
        val allowed = offered.firstOrNull { it.pricemodel == PriceModel.FREE }
            ?: offered.firstOrNull { av -> av.pricemodel == PriceModel.PLAN && plans.any { av.availabilityid in it.availabilityset.orEmpty() } }
            ?: offered.firstOrNull { av -> userAvailability.purchaseList.orEmpty().any { it.availabilityId == av.availabilityid && it.objectId == item.objectid } }
        if (allowed == null) {
            dismissProgress()
            // When nothing is allowed, any paid or rental offer opens the purchase dialog with all
            // of the package's ids. Otherwise, including when nothing is offered at all, the plans
            // screen opens.
            if (offered.any { it.pricemodel == PriceModel.PAID || it.pricemodel == PriceModel.RENTAL }) {
                PurchaseDialogFragment.newInstance(item, ArrayList(ids)).show(childFragmentManager, "purchase")
            } else {
                openPlans(ArrayList(ids))
            }
            return
        }
        lifecycleScope.launch {
            // Missing ids are sent as empty strings.
            presenter().getContentStream(item, allowed.availabilityid.orEmpty(), contentPackage.packageid.orEmpty(), AvailabilityCheckMode.PLAY, false, false)
        }
    }

    private fun openPlans(availabilitySet: ArrayList<String>) {
        navigate(parentFragmentManager, R.id.mainContainer,
            PlansFragment.newInstance(availabilitySet = availabilitySet, source = "Details"), true, true)
    }

    override fun onGetContentStreamSuccess(stream: Stream, content: Content, availabilityId: String, mode: AvailabilityCheckMode) {
        dismissProgress()
        // A download skips the token and the player; its license is fetched separately in
        // download.
        if (pendingDownload) {
            download(content, stream)
            return
        }
        // With concurrency enabled in the app config and a logged-in user, the player waits for
        // authorizeStream, and a failure goes to onError instead. A token failure also goes to
        // onError.
        presenter().fetchDrmToken(content.objectid, stream.packageid, stream.drmscheme, availabilityId, { token ->
            if (prefManager.appConfig?.featureEnabled?.isConcurrencyEnabled == true && presenter().isLoggedIn()) {
                lifecycleScope.launch {
                    presenter().authorizeStream({ startPlayer(content, stream, token) }, { onError(it) })
                }
            } else {
                startPlayer(content, stream, token)
            }
        }, { onError(it) })
    }

    private fun startPlayer(content: Content, stream: Stream, token: String) {
        // runOnUiThread puts startActivity on the main thread whichever thread the callback used;
        // nothing starts once the fragment has no activity.
        activity?.runOnUiThread {
            activity?.let {
                // Music opens its own player with the content alone; the stream and token go only
                // to PlayerActivity.
                startActivity(if (content.objectType == ObjectType.MUSIC) MusicPlayerActivity.newIntent(it, content)
                else PlayerActivity.newIntent(it, content, stream, token))
            }
        }
    }

    /** Queues the stream for offline use and fetches its license; asks to free space first when it does not fit. */
    private fun download(item: Content, stream: Stream) {
        val activity = activity ?: return
        val url = stream.streams?.firstOrNull() ?: return
        // A missing size counts as 0 and always fits. Example: needing 2,000,000,000 bytes with
        // 1,500,000,000 free opens the free-up-space screen instead.
        if ((item.videoSize ?: 0L) > getAvailableInternalMemoryInByte()) {
            activity.openFreeUpSpaceFragment(item)
            return
        }
        // The object id keys the download, and the content's JSON is attached as its data, so the
        // download entry carries the whole content.
        val request = DownloadRequest.Builder(item.objectid.orEmpty(), Uri.parse(url))
            .setData(Gson().toJson(item).toByteArray())
            .build()
        // The false flag asks DownloadService not to start in the foreground.
        DownloadService.sendAddDownload(activity, ExoDownloadService::class.java, request, false)
        WorkManagerRequestHelper.downloadLicense(activity, item.copy(), "MANUAL_DOWNLOAD_LICENSE")
        context?.toast(R.string.details_download_started)
    }

    override fun setContentStreamData(content: Content, availabilityId: String) {
        binding?.buttonPlay.show()
    }

    override fun setUntappedContentOffline() {
        binding?.textDownload.hide()
    }

    override fun onGetContentStreamError(apiError: ApiError) {
        onError(apiError)
    }

    /**
     * Results of the initial check are ignored here and below; only user-started requests report
     * errors or continue to playback.
     */
    override fun onContentStreamError(apiError: ApiError, isFromInitialCheck: Boolean) {
        if (!isFromInitialCheck) onError(apiError)
    }

    override fun onContentStreamReceive(stream: Stream, availabilityId: String, mode: AvailabilityCheckMode, content: Content,
                                        isFromInitialCheck: Boolean) {
        if (!isFromInitialCheck) onGetContentStreamSuccess(stream, content, availabilityId, mode)
    }

    override fun onReceiveSubscribedContent(plans: List<Plan>, page: Int, isFromPlan: Boolean) {
        onAvailabilityListRecieve(DetailsContract.AvailabilityResult(plans = plans), isFromPlan)
    }

    /**
     * A kids profile may not open this content, so a toast is shown and the screen is left.
     */
    override fun onKidsProfileContentError(message: String) {
        context?.toast(R.string.message_content_permission_denied_for_kids)
        parentFragmentManager.popBackStack()
    }

    override fun onGetBingeWatchSuccess(tag: Tag, map: HashMap<String, String>, list: List<Content>) {
        updateContentList(tag, map, list)
    }

    override fun updateContentList(tag: Tag, map: HashMap<String, String>, list: List<Content>) {
        // Binge-watch results rebuild the tabs with only this list as a related tab; tag and map
        // are not used.
        bindContent(content, ListInfo(ListType.RELATED, content?.objectid, list = list, isDataLoaded = true), AccountAction.NONE)
    }

    override fun updateLastPlayEpisode(currentEpisodeId: String, lastPlayEpisode: String) {}

    override fun onProfileListRecieve(profiles: List<Profile>) {}

    /**
     * Runs init again, so the details are requested under the new profile type.
     */
    override fun onUpdateProfileSuccess(subscriber: Subscriber) {
        content?.let { init() }
    }

    override fun onError(apiError: ApiError) {
        dismissProgress()
        // Progress is always dismissed first; a null reason falls back to the generic details
        // error.
        context?.toast(apiError.reason ?: getString(R.string.details_error))
    }

    /**
     * The api type of the failing call is not used.
     */
    override fun onError(apiError: ApiError, api: ApiType) {
        onError(apiError)
    }
}
