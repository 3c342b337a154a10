/*
 * Holds its own copy of the download list. Each submit replaces the list entirely and redraws
 * every row, and each row shows the content's details, a progress bar and a long press that
 * removes it.
 */
package com.melvebex.vlive.android.ui.my_download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.api.model.content.Content
import com.api.model.content.Orientation
import com.api.model.content.poster
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemMyDownloadBinding

/**
 * The downloads with their progress; a long press on one hands it to [onRemove].
 */
class DownloadAdapter(private val onRemove: (Content) -> Unit) : RecyclerView.Adapter<DownloadAdapter.ViewHolder>() {

    private val items = mutableListOf<Pair<Content, Float>>()

    fun submit(list: List<Pair<Content, Float>>) {
        items.clear()
        items.addAll(list)
        // The whole list is redrawn, with no per-row diff.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMyDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (content, percent) = items[position]
        holder.binding.run {
            textContentName.text = content.title
            textContentDescription.text = content.longDescription
            textTag.text = content.genre
            // The stored duration is divided by 60 and shown with "min"; zero or less leaves the
            // text empty.
            textDuration.text = if (content.duration > 0) "${content.duration / 60} min" else null
            // The percentage is truncated and clamped to the bar's range, so 37.9 shows 37, 104.7
            // shows 100 and a negative value shows 0.
            progressHorizontal.progress = percent.toInt().coerceIn(0, 100)
            GlideApp.with(imagePoster).load(content.poster(Orientation.LANDSCAPE)).into(imagePoster)
            // Returning true consumes the long press, so no click follows it.
            contentRoot.setOnLongClickListener {
                onRemove(content)
                true
            }
        }
    }

    class ViewHolder(val binding: ItemMyDownloadBinding) : RecyclerView.ViewHolder(binding.root)
}
