/*
 * Shows purchased contents as paged rows with title, availability name and poster, and forwards
 * taps to a listener that can be set. The paging base class owns the item list, starting from an
 * empty ArrayList. It creates and binds holders through initViewHolder and bindViewHolder.
 */
package com.melvebex.vlive.android.ui.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.api.model.AvailabilityData
import com.api.model.content.Content
import com.bumptech.glide.Glide
import com.melvebex.vlive.android.databinding.ItemPurchaseBinding
import com.melvebex.widget.PagedRecyclerViewAdapter

/**
 * My purchases as contents: poster, title and the availability the content was bought under.
 */
class PurchaseAdapter(private val checkForAvailability: (Content?) -> AvailabilityData?) :
    PagedRecyclerViewAdapter<Content, PurchaseAdapter.ViewHolder>(list = ArrayList()) {

    private var clickListener: ((Content) -> Unit)? = null

    fun setClickListener(listener: (Content) -> Unit) {
        clickListener = listener
    }

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(position: Int, holder: ViewHolder) {
        // When a position has no item, the holder keeps whatever it was last bound to: title,
        // poster and click target are all left as they were.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ViewHolder(private val binding: ItemPurchaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(content: Content) {
            binding.textTitle.text = content.title
            // The constructor's lookup supplies the text, and a null result clears the line.
            binding.textExpiry.text = checkForAvailability(content)?.availabilityname
            Glide.with(binding.imagePoster).load(content.posterLink).into(binding.imagePoster)
            binding.root.setOnClickListener { clickListener?.invoke(content) }
        }
    }
}
