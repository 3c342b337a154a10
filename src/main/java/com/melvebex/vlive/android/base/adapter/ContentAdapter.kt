/*
 * Renders a horizontal row of content cards for a RecyclerView, with every card sized from one
 * string view type given to the constructor. While isLoading is true the adapter reports five
 * cells and bind applies only the aspect ratio, so placeholders appear without touching the list.
 * After disableLoading, items come from submitList and are compared with ContentDiff. Items whose
 * isBlank() is true become a "see all" tile. Card, deep-link and see-all events go to callbacks
 * the caller registers. onCreateViewHolder stores the view type in itemType before building each
 * holder, and the holder's init and bind both read that field.
 */
package com.melvebex.vlive.android.base.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.GetTagLocal
import com.api.model.config.Column
import com.api.model.content.Content
import com.api.model.content.ObjectType
import com.api.model.content.Orientation
import com.api.model.content.poster
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.adapter.diff.ContentDiff
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemContentBinding
import com.melvebex.vlive.android.util.crashLog
import com.melvebex.vlive.android.util.getWidthLandscape
import com.melvebex.vlive.android.util.getWidthPortrait
import com.melvebex.vlive.android.util.getWidthSquare
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show

/**
 * viewType is a string that getItemViewType maps to an int constant. column is passed to the width
 * helpers. When isTopRecommended is true, every bound card gets a rank badge, localised through
 * isArabic.
 */
class ContentAdapter(
    var viewType: String,
    private val parentPosition: Int = 0,
    private var isLoading: Boolean = false,
    private var column: Column? = null,
    private val getTagLocal: GetTagLocal,
    private val tagColor: Int?,
    private val isTopRecommended: Boolean? = false,
    private val isArabic: Boolean? = false
) : ListAdapter<Content, ContentAdapter.ViewHolder>(ContentDiff()) {
    /**
     * Each callback stays null until its setter is called. Calls go through ?.invoke, so an event
     * with no registered callback is ignored.
     */
    private var deepLinkListener: ((String) -> Unit)? = null
    private var contentClickListener: ((content: Content) -> Unit)? = null
    private var seeAllClickListener: ((position: Int) -> Unit)? = null

    /**
     * Holds the last value onCreateViewHolder received. getItemViewType ignores position, so every
     * holder in one adapter sees the same value.
     */
    var itemType: Int = 0

    init {
        crashLog(ContentAdapter::class)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // This must be assigned before the ViewHolder is constructed, because the holder's init
        // chooses its width from itemType.
        itemType = viewType
        val binding = ItemContentBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }

    /**
     * Every position gets the same type. For example, "SQUARE" gives 3, while "MIXED" or any
     * unmatched string, including lowercase "square", gives MIXED (4).
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            "PORTRAIT" -> PORTRAIT
            "LANDSCAPE" -> LANDSCAPE
            "SQUARE" -> SQUARE
            else -> MIXED
        }
    }

    override fun submitList(list: List<Content>?) {
        crashLog(ContentAdapter::class)
        super.submitList(list)
    }

    /**
     * A full notifyDataSetChanged is used because the item count jumps from the fixed five to the
     * list size without going through the diff.
     */
    fun disableLoading() {
        crashLog(ContentAdapter::class)
        isLoading = false
        notifyDataSetChanged()
    }

    // While loading, a fixed number of placeholder cards is shown
    override fun getItemCount(): Int {
        // bind never calls getItem while loading, so an empty or missing list is fine during this
        // phase.
        return if (isLoading) 5 else super.getItemCount()
    }

    /**
     * Turns a recycled card into the see-all tile. The non-blank branch of bind restores the
     * poster, card colour and elevation, so a holder can switch back and forth.
     */
    private fun handelSeeAllView(itemContentBinding: ItemContentBinding) {
        itemContentBinding.textSeeAll.visibility = View.VISIBLE
        itemContentBinding.imagePoster.hide()
        itemContentBinding.imagePlayIcon.hide()
        itemContentBinding.textSeasonName.hide()
        itemContentBinding.textEpisode.hide()
        var cardView= itemContentBinding.cardView;
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                cardView.context,
                R.color.c_p_card_active_1
            )
        )
        cardView.cardElevation = 0f
        itemContentBinding.textNewMovies.visibility =
            View.GONE
        // Reports parentPosition, the row's position given at construction, and not the position
        // of the tapped item.
        itemContentBinding.textSeeAll.setOnClickListener {
            seeAllClickListener?.invoke(parentPosition)
        }
    }

    fun setDeepLinkListener(deepLinkListener: ((deepLink: String) -> Unit)) {
        this.deepLinkListener = deepLinkListener
    }
    fun setOnContentClickListener(listener: (content: Content) -> Unit) {
        this.contentClickListener = listener
    }

    fun setSeeAllClickListener(listener: (position: Int) -> Unit) {
        this.seeAllClickListener = listener
    }

    /**
     * Size and orientation are fixed once, when the holder is created. bind sets only the aspect
     * ratio and, for MIXED, the width.
     */
    inner class ViewHolder(val itemContentBinding: ItemContentBinding) :
            RecyclerView.ViewHolder(itemContentBinding.root) {
        var orientation: Orientation? = null
        /**
         * Captured from the inflated layout before any see-all styling, so bind can restore the
         * original look after recycling.
         */
        private val defaultCardColor = itemContentBinding.cardView.cardBackgroundColor
        private val defaultCardElevation = itemContentBinding.cardView.cardElevation

        init {
            // Only SQUARE sets a height. The other types set width alone and leave the height to
            // the ratio constraints applied in bind.
            if (itemType == SQUARE) {
                itemView.layoutParams.width =
                        itemView.context.getWidthPortrait(isHorizontal = true, column = column)
                itemView.layoutParams.height =
                        itemView.context.getWidthPortrait(isHorizontal = true, column = column)
                orientation = Orientation.SQUARE
            }
            if (itemType == PORTRAIT) {
                itemView.layoutParams.width =
                        itemView.context.getWidthPortrait(isHorizontal = true, column = column)
                orientation = Orientation.PORTRAIT
            }
            if (itemType == LANDSCAPE || itemType == MIXED) {
                itemView.layoutParams.width =
                        itemView.context.getWidthLandscape(isHorizontal = true, column = column)
                orientation = Orientation.LANDSCAPE
            }
        }

        fun bind(position: Int) {
            if (position == RecyclerView.NO_POSITION) return

            itemContentBinding.apply {
                // The constraints are cloned and reapplied on every bind so that a recycled holder
                // gets its ratio again. Portrait uses 3:4.5, which is 2:3.
                val set = ConstraintSet()
                set.clone(layout)
                if (itemType == LANDSCAPE || itemType == MIXED) {
                    set.setDimensionRatio(imagePoster.id, "16:9")
                    set.setDimensionRatio(textSeeAll.id, "16:9")
                    set.setDimensionRatio(layout.id, "16:9")
                }
                if (itemType == SQUARE) {
                    set.setDimensionRatio(imagePoster.id, "1:1")
                    set.setDimensionRatio(textSeeAll.id, "1:1")
                    set.setDimensionRatio(layout.id, "1:1")
                }
                if (itemType == PORTRAIT) {
                    set.setDimensionRatio(imagePoster.id, "3:4.5")
                    set.setDimensionRatio(textSeeAll.id, "3:4.5")
                    set.setDimensionRatio(layout.id, "3:4.5")
                }
                set.applyTo(layout)

                if (!isLoading) {
                    val content = getItem(position)

                    // In a MIXED row, music items switch to a square width (getWidthSquare,
                    // without column) and a 1:1 ratio on the poster and see-all views. Every other
                    // item resets to the landscape width, because a recycled holder may still be
                    // square.
                    if (itemType == MIXED && content.objectType == ObjectType.MUSIC) {
                        itemView.layoutParams.width =
                                itemView.context.getWidthSquare(isHorizontal = true)
                        val set = ConstraintSet()
                        set.clone(layout)
                        set.setDimensionRatio(
                                imagePoster.id,
                                "1:1"
                        )
                        set.setDimensionRatio(
                                textSeeAll.id,
                                "1:1"
                        )
                        set.applyTo(layout)
                        orientation = Orientation.SQUARE
                    } else if (itemType == MIXED) {
                        itemView.layoutParams.width =
                                itemView.context.getWidthLandscape(isHorizontal = true, column = column)
                        orientation = Orientation.LANDSCAPE
                    }

                    // The blank check comes first. A see-all tile skips all the poster, tag and
                    // click binding below.
                    if (content.isBlank()) {
                        handelSeeAllView(this)
                    } else {
                        textSeeAll.visibility = View.GONE
                        imagePoster.visibility = View.VISIBLE
                        cardView.setCardBackgroundColor(defaultCardColor)
                        cardView.cardElevation = defaultCardElevation

                        // The count is shown only above one. For example, "3" shows "3", while "1"
                        // sets the text but keeps the view hidden.
                        content.seasonCount.let {
                            if (it.isNull()) {
                                textEpisodeCount.visibility = View.GONE
                            } else {
                                textEpisodeCount.text = it
                                if (content.seasonCount?.toInt()!! > 1) {
                                    textEpisodeCount.visibility = View.VISIBLE
                                } else {
                                    textEpisodeCount.visibility = View.GONE
                                }
                            }
                        }
                        if (content.objectType == ObjectType.CHANEL) {
                            textLive.visibility = View.VISIBLE
                        } else {
                            textLive.visibility = View.GONE
                        }
                        // Tag text comes from getTagLocal. The tint is replaced only when tagColor
                        // was given; otherwise the layout's own tint stays.
                        if (!content.objectTag.isNullOrEmpty()) {
                            textNewMovies.text =
                                    getTagLocal.getTagName(content.objectTag)
                            if (tagColor.isNotNull()) {
                                textNewMovies.backgroundTintList =
                                        ColorStateList.valueOf(tagColor!!)
                            }
                            textNewMovies.show()
                        } else {
                            textNewMovies.hide()
                        }

                        // The image source is checked in priority order: cast/crew items load
                        // profilepic, promotions load posterLink, added items load posterLink, and
                        // the rest load the orientation-specific poster. A null orientation loads
                        // null.
                        if (content.castncrewid.isNotNull()) {
                            GlideApp.with(itemView.context)
                                .load(if (orientation != null) content.profilepic else null)
                                .into(imagePoster)
                        } else
                            if (content.isPromotion() == true)
                                GlideApp.with(itemView.context)
                                    .load(if (orientation != null) content.posterLink else null)
                                    .into(imagePoster)
                            else
                                GlideApp.with(itemView.context)
                                    .load(if (orientation != null) {
                                        if (!content.isAdded())
                                            content.poster(orientation!!)
                                        else
                                            content.posterLink
                                    } else null)
                                    .into(imagePoster)

                        // Items without subContents report themselves. Items with subContents
                        // forward only their deepLink, and nothing fires if that deepLink is null.
                        itemContentBinding.root.setOnClickListener {
                            if (content.subContents.isNull())
                                contentClickListener?.invoke(content)
                            else {
                                content.subContents?.deepLink?.let {
                                    deepLinkListener?.invoke(it)
                                }
                            }
                        }
                        // Episodes and trailers get the play icon and title overlay. Everything
                        // else hides the overlay and both title views, which a recycled holder may
                        // still be showing.
                        if (content.episodeNum.isNotNull() || content.isTrailer()) {
                            imagePlayIcon.show()
                            bindTitle(content)
                        } else {
                            imagePlayIcon.hide()
                            viewOverlay.hide()
                            textSeasonName.hide()
                            textEpisode.hide()
                        }
                    }

                    // This runs for see-all tiles too, because it sits outside the blank check.
                    // bringToFront keeps the badge above the poster.
                    if (isTopRecommended == true) {
                        imgTopRecommended.show()
                        imgTopRecommended.bringToFront()
                        imgTopRecommended.setImageResource(
                            getImageDrawable(
                                position,
                                isArabic
                            )
                        )
                    }

                }
            }
        }

        /**
         * Position n from 1 to 9 maps to the badge for rank n+1, so position 4 gives ic_top_5.
         * Position 0 and any position above 9 fall to rank 1, so position 12 also gives ic_top_1.
         */
        private fun getImageDrawable(
            position: Int,
            isArabic: Boolean?
        ) = if (isArabic == true) when (position) {
            1 -> R.drawable.ic_top_ar_2
            2 -> R.drawable.ic_top_ar_3
            3 -> R.drawable.ic_top_ar_4
            4 -> R.drawable.ic_top_ar_5
            5 -> R.drawable.ic_top_ar_6
            6 -> R.drawable.ic_top_ar_7
            7 -> R.drawable.ic_top_ar_8
            8 -> R.drawable.ic_top_ar_9
            9 -> R.drawable.ic_top_ar_10
            else -> R.drawable.ic_top_ar_1
        } else when (position) {
            1 -> R.drawable.ic_top_2
            2 -> R.drawable.ic_top_3
            3 -> R.drawable.ic_top_4
            4 -> R.drawable.ic_top_5
            5 -> R.drawable.ic_top_6
            6 -> R.drawable.ic_top_7
            7 -> R.drawable.ic_top_8
            8 -> R.drawable.ic_top_9
            9 -> R.drawable.ic_top_10
            else -> R.drawable.ic_top_1
        }

        /**
         * Shows the dark overlay behind the two title lines. It is only called for episodes and
         * trailers.
         */
        private fun bindTitle(content: Content) {
            itemContentBinding.viewOverlay.show()

            itemContentBinding.textSeasonName?.apply {
                // The text is set only for episodes. For trailers the view is shown empty.
                if (content.episodeNum.isNotNull())
                    text = content.seriesName?.trim()
                else text = ""
                show()
                bringToFront()
            }
            // The episode line fills the string resource with seasonNum and title, using empty
            // strings for nulls, and trims the result.
            itemContentBinding.textEpisode?.apply {
                if (content.episodeNum.isNotNull())
                    text = itemView.context.getString(
                        R.string.continue_watch_card_title,
                        content.seasonNum ?: "",
                        content.title ?: ""
                    )
                        .trim()
                else text = ""
                show()
                bringToFront()
            }
        }
    }

    /**
     * These are the values getItemViewType returns and itemType holds. They only need to be
     * distinct.
     */
    companion object {
        private const val PORTRAIT = 1
        private const val LANDSCAPE = 2
        private const val SQUARE = 3
        private const val MIXED = 4
    }
}
