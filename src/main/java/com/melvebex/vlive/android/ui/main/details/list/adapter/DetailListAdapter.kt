/*
 * Keeps its own copy of the rows and binds each one to a trailer-style item: a numbered title, an
 * optional series name, a description, the duration in minutes and a landscape poster loaded with
 * Glide.
 */
package com.melvebex.vlive.android.ui.main.details.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.api.model.content.Content
import com.api.model.content.Orientation
import com.api.model.content.poster
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemTrailerBinding

/**
 * The rows of a details tab (episodes, related, tracks, ...); a tap on a row or its play button
 * hands the content to [onPlay].
 */
class DetailListAdapter(private val onPlay: (Content) -> Unit) : RecyclerView.Adapter<DetailListAdapter.ViewHolder>() {

    private val items = mutableListOf<Content>()

    /**
     * Replaces every row and redraws the whole list. The elements are copied into items, so later
     * changes to the passed list do not show.
     */
    fun submit(list: List<Content>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTrailerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = items[position]
        holder.binding.run {
            // An episode number prefixes the title, e.g. 3 and Pilot give "3. Pilot". Without a
            // number, only the title shows.
            textEpisode.text = content.episodeNum?.let { "$it. ${content.title}" } ?: content.title
            textSeasonName.text = content.seriesName
            textSeasonName.visibility = if (content.seriesName == null) View.GONE else View.VISIBLE
            textDescription.text = content.longDescription
            // The duration is divided by 60 with integer division, e.g. 150 gives "2 min". A
            // duration of 0 or less leaves the text empty.
            textDuration.text = if (content.duration > 0) "${content.duration / 60} min" else null
            GlideApp.with(imagePoster).load(content.poster(Orientation.LANDSCAPE)).into(imagePoster)
            // Listeners are set on every bind, so a recycled row plays the content it now shows.
            imageButtonPlay.setOnClickListener { onPlay(content) }
            rootLayout.setOnClickListener { onPlay(content) }
        }
    }

    class ViewHolder(val binding: ItemTrailerBinding) : RecyclerView.ViewHolder(binding.root)
}
