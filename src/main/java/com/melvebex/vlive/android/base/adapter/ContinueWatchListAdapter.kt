/*
 * Shows a horizontal row of content cards in a RecyclerView, with placeholder cards until loading
 * is turned off. The row's layout string picks a numeric view type in getItemViewType, and
 * onCreateViewHolder stores it in itemType. Each new ViewHolder reads itemType in its init to set
 * the card width and poster orientation. Binding then applies the row's aspect ratio, loads the
 * poster for that orientation and draws one of three cards: a see-all tile, a playable card with
 * progress and titles, or a card with no click handling. A long press marks an item selected and
 * shows a tick that is used to remove or deselect it.
 */
package com.melvebex.vlive.android.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.model.FireContent
import com.api.model.content.Orientation
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.adapter.diff.FireContentDiff
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemContentBinding
import com.melvebex.vlive.android.util.calculateContentProgress
import com.melvebex.vlive.android.util.calculateDuration
import com.melvebex.vlive.android.util.crashLog
import com.melvebex.vlive.android.util.getDimensionRatio
import com.melvebex.vlive.android.util.getWidthLandscape
import com.melvebex.vlive.android.util.getWidthPortrait
import com.melvebex.vlive.android.util.getWidthSquare
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import android.widget.ProgressBar

/**
 * viewType is the layout string ("PORTRAIT", "LANDSCAPE", "SQUARE", or anything else, which counts
 * as mixed); rowPosition is passed back to the see-all listener; isLoader starts true, so the row
 * first shows placeholders.
 */
class ContinueWatchListAdapter(
    var viewType: String,
    private val rowPosition: Int = 0,
    private var isLoader: Boolean = true
) : ListAdapter<FireContent, ContinueWatchListAdapter.ViewHolder>(FireContentDiff()) {

    /**
     * These callbacks are optional and set through the setters below; each is null-checked at tap
     * time, so an unset listener makes the matching tap do nothing.
     */
    private var contentClickListener: ((FireContent, Int) -> Unit)? = null
    private var removeContentClickListener: ((FireContent) -> Unit)? = null
    private var seeAllClickListener: ((Int) -> Unit)? = null
    /**
     * Set in onCreateViewHolder just before the ViewHolder is built, because the ViewHolder init
     * reads it to size the card; every position returns the same type, so it holds the row's one
     * type.
     */
    var itemType: Int = 0

    init {
        crashLog(ContinueWatchListAdapter::class)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        itemType = viewType
        return ViewHolder(ItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Every position gets the same type, taken from the row's layout string; for example
     * "LANDSCAPE" gives 2, which the ViewHolder init matches to the companion constant LANDSCAPE,
     * and an unknown string gives 4 (MIXED), which is sized as landscape.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            "PORTRAIT" -> 1
            "LANDSCAPE" -> 2
            "SQUARE" -> 3
            else -> 4
        }
    }

    // While loading, a fixed number of placeholder cards is shown
    override fun getItemCount(): Int = if (isLoader) 5 else super.getItemCount()

    override fun submitList(list: MutableList<FireContent>?) {
        crashLog(ContinueWatchListAdapter::class)
        super.submitList(list)

    }

    /**
     * Call once data has arrived; afterwards getItemCount reports the submitted list size and bind
     * fills cards from items, and notifyDataSetChanged is needed because the count jumps from 5 to
     * the list size at once.
     */
    fun disableLoading() {
        crashLog(ContinueWatchListAdapter::class)
        isLoader = false
        notifyDataSetChanged()
    }

    inner class ViewHolder(val itemContentBinding: ItemContentBinding) :
        RecyclerView.ViewHolder(itemContentBinding.root) {

        var orientation: Orientation? = null

        /**
         * Runs once per holder, so width and orientation stay fixed across rebinds; type 3 gives
         * the square width, 2 or 4 the landscape width, and any other value the portrait width.
         */
        init {
            when (itemType) {
                SQUARE -> {
                    itemView.layoutParams.width = getWidthSquare(itemView.context, otherPaddingAppliedInDp = true)
                    orientation = Orientation.SQUARE
                }
                LANDSCAPE, MIXED -> {
                    itemView.layoutParams.width = getWidthLandscape(itemView.context, otherPaddingAppliedInDp = true)
                    orientation = Orientation.LANDSCAPE
                }
                else -> {
                    itemView.layoutParams.width = getWidthPortrait(itemView.context, otherPaddingAppliedInDp = true)
                    orientation = Orientation.PORTRAIT
                }
            }
        }

        fun bind(position: Int) {
            if (position == RecyclerView.NO_POSITION) return
            // The aspect ratio is reapplied on every bind to the poster, the see-all text and the
            // whole layout, so a recycled view takes the current row's shape.
            ConstraintSet().apply {
                clone(itemContentBinding.layout)
                create(itemContentBinding.imagePoster.id, ConstraintSet.HORIZONTAL)
                setDimensionRatio(itemContentBinding.imagePoster.id, getDimensionRatio(viewType))
                setDimensionRatio(itemContentBinding.textSeeAll.id, getDimensionRatio(viewType))
                setDimensionRatio(itemContentBinding.layout.id, getDimensionRatio(viewType))
                applyTo(itemContentBinding.layout)
            }
            // While loading, only the ratio is applied and the card stays as inflated, as a
            // placeholder, because the 5 reported positions need not exist in the list.
            if (!isLoader) {
                val content = getItem(position)

                itemContentBinding.textEpisodeCount.visibility = View.GONE

                GlideApp.with(itemContentBinding.root.context)
                    .load(getPoster(orientation, content))
                    .into(itemContentBinding.imagePoster)
                // isSelected is set by a long press and cleared by a tap; itemClickEvent checks
                // whether the tick is visible to decide between deselecting and opening.
                if(content.isSelected == true){
                    itemContentBinding.imageTick.show()
                } else{
                    itemContentBinding.imageTick.hide()
                }
                // An item without objectid is drawn as the see-all card.
                if (content.objectid == null) {
                    seeAllView(itemContentBinding)
                }
                val contentType = content.objecttype
                // Items with no objecttype or of type "CHANEL" get no click, long-press or tick
                // handlers; clearing them stops a recycled holder from keeping the handlers of an
                // earlier item.
                if (isNotNull(contentType) && contentType != "CHANEL") {
                    bindItemData(itemContentBinding, content,position)
                } else {
                    itemContentBinding.root.setOnClickListener(null)
                    itemContentBinding.root.setOnLongClickListener(null)
                    itemContentBinding.imageTick.setOnClickListener(null)
                }

            }
        }

        private fun bindItemData(itemView: ItemContentBinding, fireContent: FireContent?,position: Int) {
            itemView.textMoviesDuration.text = fireContent?.duration?.let { calculateDuration(it) }
            itemView.textSeeAll.visibility = View.GONE
            itemView.imagePlayIcon.show()
            itemView.imagePoster.visibility = View.VISIBLE
            bindDurationProgress(fireContent, itemView.progressBar)

            // adapterPosition is read at click time instead of the bound position, so the refresh
            // targets the row's current place after the list changes.
            itemView.root.setOnClickListener { itemClickEvent(fireContent, itemView.imageTick, adapterPosition) }
            // Returning true consumes the long press, so the plain click does not also fire; the
            // flag lives on the item, so it survives rebinding until a tap clears it.
            itemView.root.setOnLongClickListener {
                fireContent?.isSelected = true
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
                true
            }
            itemView.imageTick.setOnClickListener {
                removeContentClickListener?.invoke(fireContent!!)
            }

            if (isNotNull(fireContent?.objectid) && fireContent!=null) {
                bindTitle(fireContent)
            }

        }

        /**
         * A tap while the tick is visible only clears the selection and redraws that row;
         * otherwise the content listener gets the item and 0.
         */
        private fun itemClickEvent(fireContent: FireContent?, imageTick : AppCompatImageButton?, position: Int) {
            if(imageTick!=null && imageTick.visibility == View.VISIBLE){
                fireContent?.isSelected = false
                if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
            }else{
                contentClickListener?.invoke(fireContent!!, 0)
            }
        }

        /**
         * If duration is null, the progress bar is hidden.
         */
        private fun bindDurationProgress(fireContent: FireContent?, progressBar: ProgressBar?) {
            if (isNotNull(fireContent?.duration)) {
                // watchedduration is converted with toInt and passed as null when missing, so
                // calculateContentProgress receives both values as they are.
                progressBar?.progress =
                    calculateContentProgress(fireContent?.duration, fireContent?.watchedduration?.toInt())
                progressBar?.visibility = View.VISIBLE
            } else {
                progressBar?.hide()
            }
        }

        private fun bindTitle(content: FireContent) {
            // Only items with an episode number show the series name and an episode line built
            // from continue_watch_card_title, with seasonnum and title each falling back to empty
            // text; other items have the overlay and both texts hidden, so a recycled card keeps
            // no earlier episode's text.
            if (isNotNull(content.episodenum)) {
                itemContentBinding.textSeasonName?.apply {
                    text = content.seriesName?.trim()
                    show()
                    bringToFront()
                }

                itemContentBinding.textEpisode?.apply {
                    text = itemView.context.getString(
                        R.string.continue_watch_card_title,
                        content.seasonnum ?: "",
                        content.title ?: ""
                    ).trim()
                    show()
                    bringToFront()
                }
                itemContentBinding.viewOverlay.show()
            } else {
                itemContentBinding.viewOverlay.hide()
                itemContentBinding.textSeasonName.hide()
                itemContentBinding.textEpisode.hide()
            }
        }
    }

    /**
     * Turns a card into the see-all tile: hides the poster, progress, play icon, overlay and
     * titles, flattens the card with a fixed background, and reports rowPosition on tap so the
     * caller knows which row was asked for.
     */
    private fun seeAllView(itemContentBinding: ItemContentBinding) {
        itemContentBinding.textSeeAll.visibility = View.VISIBLE
        itemContentBinding.imagePoster.hide()
        itemContentBinding.progressBar.hide()
        itemContentBinding.imagePlayIcon.hide()
        itemContentBinding.viewOverlay.hide()
        itemContentBinding.textSeasonName.hide()
        itemContentBinding.textEpisode.hide()
        itemContentBinding.cardView?.setCardBackgroundColor(
            ContextCompat.getColor(
                itemContentBinding.cardView!!.context,
                R.color.c_p_card_active_1
            )
        )
        itemContentBinding.cardView?.cardElevation = 0f
        itemContentBinding.textNewMovies.visibility = View.GONE
        itemContentBinding.textSeeAll.setOnClickListener { seeAllClickListener?.invoke(rowPosition) }
    }

    /**
     * For example, a row built with "SQUARE" has orientation SQUARE and gets poster.square, and a
     * null orientation also falls to square; the result is null when the item has no poster.
     */
    private fun getPoster(orientation: Orientation?, fireContent: FireContent): String? {
        return when (orientation) {
            Orientation.LANDSCAPE -> {
                fireContent.poster?.landscape
            }
            Orientation.PORTRAIT -> {
                fireContent.poster?.portrait
            }
            else -> {
                fireContent.poster?.square
            }
        }
    }

    fun setOnContentClickListener(listener: (FireContent, Int) -> Unit) {
        contentClickListener = listener
    }

    fun setRemoveListener(listener: (FireContent) -> Unit) {
        this.removeContentClickListener = listener
    }
    fun setSeeAllClickListener(listener: (Int) -> Unit) {
        seeAllClickListener = listener
    }

    /**
     * These must match the numbers returned by getItemViewType, since the ViewHolder init compares
     * itemType against them.
     */
    companion object {
        private const val PORTRAIT = 1
        private const val LANDSCAPE = 2
        private const val SQUARE = 3
        private const val MIXED = 4
    }

}
