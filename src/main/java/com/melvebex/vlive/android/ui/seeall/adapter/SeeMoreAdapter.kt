/*
 * Binds a paged list of content items into cards whose poster aspect ratio follows the adapter's
 * itemOrientation string. Each bind reads the item at the holder's current adapter position rather
 * than the passed position. It then toggles the duration, tag, season-count and play-overlay
 * views, loads an image with Glide and wires the card's click to the registered listener.
 * Orientation and listener are plain fields read at bind and click time, so set them before rows
 * are bound.
 */
package com.melvebex.vlive.android.ui.seeall.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.api.GetTagLocal
import com.api.model.config.Section
import com.api.model.content.Content
import com.api.model.content.ObjectType
import com.api.model.content.poster
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemContentAllBinding
import com.melvebex.vlive.android.util.calculateDuration
import com.melvebex.vlive.android.util.getDimensionRatio
import com.melvebex.vlive.android.util.getPosterOrientation
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import com.melvebex.widget.PagedRecyclerViewAdapter
import java.util.ArrayList

class SeeMoreAdapter(
    private val getTagLocal: GetTagLocal,
    private val section: Section? = null,
    private val tagColor :Int?
) :
    PagedRecyclerViewAdapter<Content, SeeMoreAdapter.ViewHolder>(list = ArrayList()) {
    /**
     * Stays null until setOnContentClickListener is called; a tap before then does nothing.
     */
    private var contentClickListener: ((Content) -> Unit)? = null
    /**
     * Read on every bind for both the ratio and the poster variant. setOrientation triggers no
     * rebind, so rows already on screen keep the old shape until they are bound again.
     */
    var itemOrientation: String = "PORTRAIT"
    override fun initViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemContentAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding
        )
    }

    override fun bindViewHolder(position: Int, holder: ViewHolder) {
        holder.bind()
    }

    fun setOnContentClickListener(listener: (Content) -> Unit) {
        this.contentClickListener = listener
    }

    fun setOrientation(itemOrientation: String) {
        this.itemOrientation = itemOrientation
    }

    inner class ViewHolder(val itemContentAllBinding: ItemContentAllBinding) : RecyclerView.ViewHolder(
        itemContentAllBinding.root
    ) {

        fun bind() {
            // Skips binding while the holder has no adapter position.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val content = getItem(adapterPosition)
                itemContentAllBinding.apply {
                    // Re-applies the ratio on each bind because recycled holders may carry another
                    // orientation's constraints.
                    val cl = ConstraintSet()
                    cl.clone(this.layout)
                    cl.setDimensionRatio(imagePoster.id, getDimensionRatio(itemOrientation))
                    cl.applyTo(this.layout)
                    // A null item gives a null duration, which is not 0L, but the objectType check
                    // then fails, so the duration is hidden.
                    if  (content?.duration != 0L && content?.objectType == ObjectType.CONTENT ) {

                        textDuration.text = content?.duration?.calculateDuration()
                        textDuration.visibility = View.VISIBLE
                    }
                    else{
                        textDuration.visibility=View.GONE

                    }
                    if(content?.objectTag.isNullOrEmpty().not()) {
                        textTagNew.text = getTagLocal.getTagName(content?.objectTag)
                        // With no tagColor the badge keeps its layout background tint.
                        tagColor?.let { textTagNew.setBackgroundTintList(ColorStateList.valueOf(it)) }
                        textTagNew.show()
                    } else {
                        textTagNew.hide()
                    }
                    // The season count is a string shown only above one: "1" hides the label and
                    // "3" shows it.
                    if (isNull(content?.seasonCount)) {
                        textEpisodeCount.visibility = View.GONE
                    } else {
                        textEpisodeCount.text= content?.seasonCount
                        content?.seasonCount?.let {
                            if (it.toInt() > 1)
                                textEpisodeCount.visibility = View.VISIBLE
                            else
                                textEpisodeCount.visibility = View.GONE
                        }?: run {
                            textEpisodeCount.visibility = View.GONE
                        }
                    }
                    // Items with a cast-and-crew id show the profile picture instead of an
                    // orientation-specific poster.
                    if (isNotNull(content?.castncrewid)) {
                        GlideApp.with(itemView).load(content?.profilepic).into(imagePoster)
                    } else {
                        GlideApp.with(itemView)
                            .load(content?.poster(itemOrientation.getPosterOrientation())).into(imagePoster)
                    }
                    itemView.setOnClickListener {
                        // The listener is looked up at click time, so one registered after binding
                        // still receives clicks.
                        content?.let { contentClickListener?.invoke(it) }
                    }
                    // Episodes and items of direct-play sections get the play icon and title overlay
                    if (isNotNull(content?.episodeNum) || (isNotNull(section)) && (section?.sectionType == "DIRECTPLAY")) {
                        imagePlayIcon.show()
                        content?.let { bindTitle(content = it) }
                    } else {
                        // Explicit hiding is needed because a recycled holder may still show
                        // another item's overlay views.
                        imagePlayIcon.hide()
                        viewOverlay.hide()
                        textSeasonName?.hide()
                        textEpisode?.hide()
                    }
                }
            }
        }
        /**
         * Shows the overlay and both text views even without an episode number, in which case the
         * texts are blanked. Direct-play items that are not episodes therefore get an empty
         * overlay.
         */
        private fun bindTitle(content: Content?) {
            itemContentAllBinding.viewOverlay.show()
            itemContentAllBinding.textSeasonName?.let {
                if (isNotNull(content?.episodeNum)) {
                    it.text = content?.seriesName?.trim()

                } else {
                    it.text = ""
                }
                itemContentAllBinding.textSeasonName.show()
                // Brings the text in front of the overlay so it is drawn on top.
                it.bringToFront()
            }
            itemContentAllBinding.textEpisode?.let {
                if (isNotNull(content?.episodeNum)) {
                    // A missing season number or title is passed to the format string as an empty
                    // string.
                    it.text = itemView.context.getString(R.string.continue_watch_card_title,(content?.seasonNum?:""),(content?.title?:"")).trim()

                } else {
                    it.text = ""
                }
                it.show()
                it.bringToFront()
            }
        }
    }
}
