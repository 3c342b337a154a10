/*
 * Supplies the pages of a ViewPager carousel of Content items, one page per list entry.
 * instantiateItem inflates the square layout and binds it through squareView when displayType is
 * exactly "SQUARE"; for any other value it inflates the banner layout and binds it through
 * bannerView. Both paths share the helpers for the footer, the poster image and click routing:
 * content without subContents goes to the content click listener, and content with subContents
 * sends its deep link to the deep-link listener. Banner pages also store their watch-list icon by
 * position for getViewAt, and they flip content.isWatchList before calling the watch-list
 * listener. updateList refills the same list, clears the loading state and rebuilds every page.
 */
package com.melvebex.vlive.android.base.adapter

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.PagerAdapter
import com.api.GetTagLocal
import com.api.model.content.Content
import com.api.model.content.ObjectType
import com.api.model.content.Orientation
import com.api.model.content.PosterUsage
import com.api.model.content.poster
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.ShimmerFrameLayout
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemBannerBinding
import com.melvebex.vlive.android.databinding.ItemBannerSquareBinding
import com.melvebex.vlive.android.util.calculateDuration
import com.melvebex.vlive.android.util.getDisplayCategoryName
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show

/**
 * The list is refilled in place by updateList, so callers holding this reference see the new
 * contents. isFooterAvailable is a var because binding a page whose displayType is not "LANDSCAPE"
 * sets it to false, and nothing here sets it back to true.
 */
class BannerAdapter constructor(
    var list: MutableList<Content>,
    private val displayType: String,
    private var isFooterAvailable: Boolean = true,
    private var isLoading: Boolean = false,
    private val getTagLocal: GetTagLocal,
    private val tagColor: Int?,
    private val isArabic: Boolean? = false
) : PagerAdapter() {

    /**
     * Called when a page is clicked and its content has null subContents.
     */
    private var clickListener: ((content: Content) -> Unit)? = null
    /**
     * Receives subContents.deepLink when a page whose content has subContents is clicked; nothing
     * is called if that deep link is null.
     */
    private var deepLinkListener: ((deepLink: String) -> Unit)? = null
    /**
     * Called after the banner's watch-list icon has flipped content.isWatchList; the Boolean is
     * the new state, and the icon is passed so the caller can update it.
     */
    private var watchListClickListenr: ((content: Content, isWatchListAdded: Boolean, watchList: AppCompatImageView) -> Unit)? =
        null
    /**
     * Called with the page's content when the banner's watch-now area is clicked.
     */
    private var watchNowClickListener: ((content: Content) -> Unit)? = null


    /**
     * instantiateItem calls this only when displayType equals "SQUARE", so the first branch sets
     * the orientation and the footer is always switched off. While isLoading is true nothing is
     * bound, and the page keeps its inflated layout.
     */
    private fun squareView(itemBannerSquareBinding: ItemBannerSquareBinding?, position: Int) {
        val orientation = when {
            displayType.equals("SQUARE", ignoreCase = false) -> {
                isFooterAvailable = false
                Orientation.SQUARE
            }
            displayType.equals("LANDSCAPE", ignoreCase = false) -> {
                Orientation.LANDSCAPE
            }
            else -> {
                isFooterAvailable = false
                Orientation.SQUARE
            }
        }

        if (!isLoading) {
            val content = list.get(position)

            itemBannerSquareBinding?.let { episodeDetails(it, content) }
            Log.v("CONTENT_TITLE", content.objectid + "-" + content.title)

            bindDuration(
                isFooterAvailable = isFooterAvailable,
                content = content,
                itemBannerSquareBinding?.textDuration,
                itemBannerSquareBinding?.textView
            )

            // Glide.with(view) ties the image request to that view's lifecycle; for a page not yet
            // attached, rootView is the page root itself.
            loadPoster(
                content = content,
                orientation = orientation,
                itemBannerSquareBinding?.root?.rootView!!,
                itemBannerSquareBinding?.imagePoster!!
            )

            // The listener reads the listener fields when the click happens, so a listener set
            // after the page was built is still used.
            itemBannerSquareBinding?.root?.setOnClickListener {
                if (isNull(content.subContents)) {
                    clickListener?.invoke(content)
                } else {
                    content.subContents?.let {
                        it.deepLink?.let { deepLink ->
                            deepLinkListener?.let { deepLinkListener ->
                                deepLinkListener(deepLink)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only "SQUARE" and "LANDSCAPE" get their own orientation; any other displayType counts as
     * portrait. The match is case-sensitive, so "landscape" is treated as portrait.
     */
    private fun bannerView(itemBannerBinding: ItemBannerBinding, position: Int) {
        val orientation = when {
            displayType.equals("SQUARE", ignoreCase = false) -> {
                isFooterAvailable = false
                Orientation.SQUARE
            }
            displayType.equals("LANDSCAPE", ignoreCase = false) -> {
                Orientation.LANDSCAPE
            }
            else -> {
                // The poster's ratio is changed to 3:4.5, width to height, so a poster 300 px wide
                // becomes 450 px tall. The ConstraintSet must be cloned from the layout first so
                // that its other constraints are kept when it is applied.
                ConstraintSet().apply {
                    clone(itemBannerBinding.layout)
                    setDimensionRatio(itemBannerBinding.imagePoster.id, "3:4.5")
                }.applyTo(itemBannerBinding.layout)
                Orientation.PORTRAIT
            }
        }

        // While loading, only the shimmer is started, and for square orientation nothing happens
        // at all. When the list is loaded, the shimmer is stopped and the page is bound.
        if (isLoading) {
            loadingShimmer(orientation, itemBannerBinding.shimmer, null)
        } else {
            hidingShimmer(orientation, itemBannerBinding.shimmer, null)

            val content = list.get(position)
            episodeDetails(itemBannerBinding, content)
            Log.v("CONTENT_TITLE", content.objectid + "-" + content.title)
            bindDuration(
                isFooterAvailable = isFooterAvailable,
                content = content,
                itemBannerBinding.textDuration,
                itemBannerBinding.textView
            )

            loadPoster(
                content = content,
                orientation = orientation,
                itemBannerBinding.root,
                itemBannerBinding.imagePoster
            )

            itemBannerBinding.root?.setOnClickListener {
                if (isNull(content.subContents)) {
                    clickListener?.invoke(content)
                } else {
                    content.subContents?.let {
                        it.deepLink?.let { deepLink ->
                            deepLinkListener?.let { deepLinkListener ->
                                deepLinkListener(deepLink)
                            }
                        }
                    }
                }
            }

            bindTag(
                list = list,
                content = content,
                itemBannerBinding.viewGradient,
                itemBannerBinding.textObjectTag
            )

            // A rebind of the same position replaces the stored icon, and destroyItem leaves
            // entries in the map.
            viewMap.put(position,itemBannerBinding.watchList)

            // A null isWatchList counts as not added and shows the add icon.
            if (content.isWatchList == true) {
                itemBannerBinding.watchList.setImageResource(R.drawable.ic_tick_watchlist)
            } else {
                itemBannerBinding.watchList.setImageResource(R.drawable.add_icon)
            }

            // bringToFront raises these views above their siblings in drawing order, so they stay
            // visible and clickable over the poster.
            itemBannerBinding.watchNowLayout.apply {
                bringToFront()
                setOnClickListener {
                    watchNowClickListener?.invoke(content)
                }
            }

            // Each click flips the flag on the shared Content object and then reports the new
            // value; for example, true becomes false and the listener gets false.
            itemBannerBinding.watchList.apply {
                bringToFront()
                setOnClickListener(null)
                setOnClickListener {
                    if(content.isWatchList==true){
                        content.isWatchList=false
                        watchListClickListenr?.invoke(content, false, itemBannerBinding.watchList)
                    }else{
                        content.isWatchList=true
                        watchListClickListenr?.invoke(content, true, itemBannerBinding.watchList)
                    }
                }
            }

            // The metadata is rebuilt from the content on each bind, using the page's context for
            // localized strings.
            itemBannerBinding.txtMetadata.apply {
                bringToFront()
                val mContext = itemBannerBinding.root.context
                text = bindMetaData(content, mContext)
            }


            val playButton = itemBannerBinding.playButton
            val imgTitle = itemBannerBinding.imgTitle
            // The title image asks poster() for a landscape CONTENTTITLE image. Added content
            // instead reuses posterLink, the same URL that loadPoster uses for the main image.
            val posterUrl =
                if (!content.isAdded) poster(
                    content = content,
                    orientation = Orientation.LANDSCAPE,
                    PosterUsage.CONTENTTITLE
                ) else content.posterLink

            GlideApp
                .with(itemBannerBinding.root.context)
                .load(posterUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgTitle)
            // Pages that lead to a deep link have no title art, watch-now area or watch-list icon.
            if(!isNull(content.subContents)){
                itemBannerBinding.imgTitle.setVisibility(View.GONE)
                itemBannerBinding.watchNowLayout.setVisibility(View.GONE)
                itemBannerBinding.watchList.setVisibility(View.GONE)
            }
        }
    }



    /**
     * Joins season count, category and genre with " • " and skips any missing part. For example,
     * seasonCount 2, a category and genre "Drama" give the season string, " 2", then " • ", the
     * display category name, " • Drama". Genre alone gives just "Drama". The separator before the
     * category depends only on seasonCount, and the one before the genre depends on the text built
     * so far.
     */
    private fun bindMetaData(content: Content, context: Context): String {
        var metaData = ""

        if (isNotNull(content.seasonCount)) {
            metaData += context.getString(R.string.season)+" "+content.seasonCount
        }
        if (isNotNull(content.category)) {
            metaData += "${if (isNotNull(content.seasonCount)) " • " else ""}${
                getDisplayCategoryName(
                    context,
                    content.category?.name!!
                )
            }"
        }
        if (isNotNull(content.genre)) {
            metaData += "${if (metaData.isNotEmpty()) " • " else ""}${content.genre}"
        }
        return metaData
    }

    /**
     * Does nothing when the footer is off. Channel content gets no duration text, but its views
     * count is still shown.
     */
    private fun bindDuration(
        isFooterAvailable: Boolean,
        content: Content,
        textDuration: AppCompatTextView?,
        textView: AppCompatTextView?,
    ) {
        if (isFooterAvailable) {
            if (content.objectType != ObjectType.CHANEL) {
                val duration = content.duration
                textDuration?.text = calculateDuration(duration)
            }
            val viewsCount = "${content.numviews} Views"
            textView?.text = viewsCount

        }

    }

    /**
     * With a single carousel item, the gradient over the page is hidden. The tag background is
     * recolored only when a tagColor was passed to the constructor.
     */
    private fun bindTag(
        list: List<Content>,
        content: Content,
        viewGradient: View?,
        textObjectTag: AppCompatTextView?,
    ) {
        if (list.size == 1) {
            viewGradient?.hide()
        }
        textObjectTag?.let { bindObject(it, content.objectTag) }
        if (isNotNull(this.tagColor) && textObjectTag != null) {
            textObjectTag.setBackgroundColor(this.tagColor!!)
        }

    }

    /**
     * Added content uses its own posterLink; other content asks poster() for a CAROUSEL image in
     * the page's orientation. DiskCacheStrategy.ALL keeps both the original and the resized image
     * on disk.
     */
    private fun loadPoster(
        content: Content,
        orientation: Orientation,
        view: View,
        imagePoster: AppCompatImageView,
    ) {
        val posterUrl =
            if (!content.isAdded) poster(
                content = content,
                orientation = orientation,
                PosterUsage.CAROUSEL
            ) else content.posterLink
        GlideApp
            .with(view)
            .load(posterUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imagePoster)

    }

    /**
     * Maps each bound banner position to its watch-list icon; square pages never add entries.
     */
    private val viewMap = SparseArray<AppCompatImageView>()

    /**
     * Returns null for any position that has not been bound as a banner page.
     */
    fun getViewAt(position: Int): AppCompatImageView? {
        return viewMap[position]
    }

    /**
     * Square orientation is left alone; in every other orientation the shimmer effect stops.
     */
    private fun hidingShimmer(
        orientation: Orientation,
        shimmer: ShimmerFrameLayout?,
        shimmerSquare: ShimmerFrameLayout?,
    ) {
        when (orientation) {
            Orientation.SQUARE -> {
            }
            else -> {
                shimmer?.hideShimmer()
            }
        }
    }

    /**
     * showShimmer(true) starts the effect at once.
     */
    private fun loadingShimmer(
        orientation: Orientation,
        shimmer: ShimmerFrameLayout?,
        shimmerSquare: ShimmerFrameLayout?,
    ) {
        when (orientation) {
            Orientation.SQUARE -> {
            }
            else -> {
                shimmer?.showShimmer(true)
            }
        }

    }

    /**
     * The returned root view is the key that isViewFromObject compares and destroyItem removes. If
     * inflation throws InflateException, a plain object is returned and no view is added.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        try {
            val itemBannerBinding: ItemBannerBinding?
            val itemBannerSquareBinding: ItemBannerSquareBinding?
            if (displayType.equals("SQUARE", ignoreCase = false)) {
                itemBannerSquareBinding =
                    ItemBannerSquareBinding.inflate(LayoutInflater.from(container.context),
                        container,
                        false
                    )
                squareView(itemBannerSquareBinding, position)
                itemBannerBinding = null

            } else {
                itemBannerBinding =
                    ItemBannerBinding.inflate(LayoutInflater.from(container.context),
                        container,
                        false
                    )
                bannerView(itemBannerBinding, position)
                itemBannerSquareBinding = null
            }

            container.addView(itemBannerSquareBinding?.root ?: itemBannerBinding!!.root)
            return itemBannerSquareBinding?.root ?: itemBannerBinding!!.root

        } catch (ex: InflateException) {
            return Any()
        }
    }

    /**
     * The object is the root view that instantiateItem returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * This replaces the contents in place and ends the loading state. getItemPosition returns
     * POSITION_NONE, so notifyDataSetChanged rebuilds pages that already exist.
     */
    fun updateList(list: List<Content>) {
        this.list.clear()
        this.list.addAll(list)
        this.isLoading = false
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * An empty or null tag list hides the label; otherwise getTagLocal turns the list into the
     * label text.
     */
    private fun bindObject(textObjectTag: AppCompatTextView, objectTag: List<String>?) {
        if (objectTag.isNullOrEmpty()) {
            textObjectTag.hide()
        } else {
            textObjectTag.text = getTagLocal.getTagName(objectTag)
            textObjectTag.show()
        }
    }

    /**
     * A non-null episodeNum marks an episode. The series name is shown trimmed, and the title is
     * formatted with season number and title, each replaced by "" when null. The overlay and play
     * icon are shown only for episodes.
     */
    private fun episodeDetails(binding: ItemBannerBinding, content: Content) {
        val isSeasonAvailable = isNotNull(content.episodeNum)
        if (isSeasonAvailable) {
            binding.textSeasonName.apply {
                text = content.seriesName?.trim()
                show()
                bringToFront()
            }
            binding.textEpisode.apply {
                text = context.getString(
                    R.string.continue_watch_card_title,
                    content.seasonNum ?: "",
                    content.title ?: ""
                )
                show()
                bringToFront()
            }
            binding.viewOverlay.show()
            binding.imagePlayIcon.show()
        } else {
            binding.viewOverlay.hide()
            binding.imagePlayIcon.hide()
        }
    }

    /**
     * Same as the banner version, but applied to the square layout's views.
     */
    private fun episodeDetails(binding: ItemBannerSquareBinding, content: Content) {
        val isSeasonAvailable = isNotNull(content.episodeNum)
        if (isSeasonAvailable) {
            binding.textSeasonName.apply {
                text = content.seriesName?.trim()
                show()
                bringToFront()
            }
            binding.textEpisode.apply {
                text = context.getString(
                    R.string.continue_watch_card_title,
                    content.seasonNum ?: "",
                    content.title ?: ""
                )
                show()
                bringToFront()
            }
            binding.viewOverlay.show()
            binding.imagePlayIcon.show()
        } else {
            binding.viewOverlay.hide()
            binding.imagePlayIcon.hide()
        }
    }

    /**
     * Uses its own isArabic parameter, not the constructor property. An empty input is returned as
     * is. With isArabic true or null, "PG 13" becomes "PG13". With false, a two-part value is
     * swapped, so "PG 13" gives "13PG", and "PG 13 X" stays "PG13X". Any exception returns the
     * input unchanged.
     */
    fun pgRating(input: String, isArabic: Boolean? = false): String {
        if (input.isEmpty()) {
            return input
        }
        return try {

            var output = ""
            output = input.replace(" ", "")
            // Only a non-Arabic rating gets its two parts swapped
            if (isArabic != false) return output
            else {
                val resultArr: List<String> = input.split(" ")
                if (resultArr.size == 2) {
                    output = resultArr.get(1) + resultArr.get(0);
                }
                output
            }
        } catch (ex: Exception) {
            input
        }
    }

    /**
     * Replaces any earlier deep-link listener; pages already built use the new one on their next
     * click.
     */
    fun setDeepLinkListener(deepLinkListener: (deepLink: String) -> Unit) {
        this.deepLinkListener = deepLinkListener
    }

    /**
     * onContentClick
     *
     * @param listener unit
     */
    fun setOnContentClickListener(listener: (content: Content) -> Unit) {
        // Replaces the content click listener; only content with null subContents reaches it.
        this.clickListener = listener
    }

    fun setOnWatchListContentClickListener(listener: (content: Content, isWatchListAdded: Boolean, watchList: AppCompatImageView) -> Unit) {
        // Replaces the listener that banner watch-list clicks report to.
        this.watchListClickListenr = listener
    }

    fun setOnWatchNowClickListener(listener: (content: Content) -> Unit) {
        // Replaces the listener for banner watch-now clicks.
        this.watchNowClickListener = listener
    }
}
