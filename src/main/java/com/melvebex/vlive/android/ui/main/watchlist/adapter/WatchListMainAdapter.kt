/*
 * The outer list is diffed by group title, and each bound row builds its own horizontal child
 * adapter from that group's items. Selection mode and item selection are read through lambdas
 * supplied by the owner, so the adapters keep no selection state of their own. The owner's
 * listener receives each tap, selection and long press. The adapters then rebind the touched child
 * views, so the ticks reflect whatever the listener changed.
 */
package com.melvebex.vlive.android.ui.main.watchlist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.model.FireContent
import com.api.model.content.Orientation
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemWatchListChildBinding
import com.melvebex.vlive.android.databinding.ItemWatchListMainBinding
import com.melvebex.vlive.android.ui.main.watchlist.model.WatchlistHeader

/**
 * One row per watch-list group, each with a horizontal list of its items. While the selection
 * mode is on, a tap selects or deselects an item instead of opening it.
 */
class WatchListMainAdapter : ListAdapter<WatchlistHeader, WatchListMainAdapter.ViewHolder>(HeaderDiff()) {

    /**
     * Both lambdas are called again at each bind and each tap. Until they are set, selection is
     * off and nothing shows a tick.
     */
    private var selectionMode: () -> Boolean = { false }
    private var isSelected: (FireContent) -> Boolean = { false }
    private var listener: OnWatchListClickListener? = null

    fun enableSelectionMode(action: () -> Boolean) {
        selectionMode = action
    }

    fun setSelected(selected: (FireContent) -> Boolean) {
        isSelected = selected
    }

    fun setOnWatchClickListener(listener: OnWatchListClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWatchListMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemWatchListMainBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: WatchlistHeader) = binding.apply {
            textCategory.setText(header.title)
            textItemCount.text = header.list.size.toString()
            // Only the music and live titles have their own icon; any other group title gets the
            // video player icon.
            imageCategory.setImageResource(
                when (header.title) {
                    R.string.music -> R.drawable.ic_music
                    R.string.live -> R.drawable.ic_live
                    else -> R.drawable.ic_video_player
                }
            )
            recyclerView.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            // A new child adapter is built on each bind with the items of that moment, so a
            // changed group shows up only when its header row is rebound.
            recyclerView.adapter = ChildAdapter(header.list)
        }
    }

    /**
     * An inner class, so it reads the outer adapter's current selection lambdas and listener.
     */
    private inner class ChildAdapter(private val items: List<FireContent>) : RecyclerView.Adapter<ChildHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ChildHolder(ItemWatchListChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ChildHolder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                GlideApp.with(imagePoster).load(item.poster(Orientation.LANDSCAPE)).into(imagePoster)
                // Items without a series name show their own title here.
                textSeasonName.text = item.seriesName ?: item.title
                textEpisode.text = item.title
                // The episode line and play icon appear only for items that have an episode
                // number.
                textEpisode.visibility = if (item.episodenum != null) View.VISIBLE else View.GONE
                imagePlayIcon.visibility = if (item.episodenum != null) View.VISIBLE else View.GONE
                textDuration.visibility = View.GONE
                // The tick needs both conditions, so leaving selection mode hides every tick on
                // the next bind.
                imageTick.visibility = if (selectionMode() && isSelected(item)) View.VISIBLE else View.GONE
                layoutMain.setOnClickListener {
                    if (selectionMode()) {
                        // The selection state is read before the listener acts, so true means this
                        // tap deselects the item. The child is then rebound so its tick follows
                        // the listener's change.
                        listener?.onSelect(item, isSelected(item))
                        notifyItemChanged(holder.bindingAdapterPosition)
                    } else {
                        listener?.onClick(item)
                    }
                }
                layoutMain.setOnLongClickListener {
                    listener?.onLongClick(item)
                    // Every child in this row is rebound, because the listener may have switched
                    // selection mode; other rows are not rebound here. Returning true consumes the
                    // press, so no click follows it.
                    notifyDataSetChanged()
                    true
                }
            }
        }
    }

    private class ChildHolder(val binding: ItemWatchListChildBinding) : RecyclerView.ViewHolder(binding.root)

    private class HeaderDiff : DiffUtil.ItemCallback<WatchlistHeader>() {
        /**
         * Rows are matched by title alone, while the data-class equality also compares the item
         * lists to decide whether a row must be rebound.
         */
        override fun areItemsTheSame(oldItem: WatchlistHeader, newItem: WatchlistHeader) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: WatchlistHeader, newItem: WatchlistHeader) = oldItem == newItem
    }
}
