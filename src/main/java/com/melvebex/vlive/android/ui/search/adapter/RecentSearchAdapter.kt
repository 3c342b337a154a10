/*
 * Lists Search entries in a ListAdapter, so submitList compares the new list with the old one off
 * the main thread and updates only the changed rows. Rows reuse the suggestion item layout, and
 * both callbacks receive the whole Search.
 */
package com.melvebex.vlive.android.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.model.Search
import com.melvebex.vlive.android.databinding.ItemSearchSuggestionBinding

/** The recent searches: a tap searches again, the arrow button forgets the search. */
class RecentSearchAdapter(
    private val onSearch: (Search) -> Unit,
    private val onDelete: (Search) -> Unit
) : ListAdapter<Search, RecentSearchAdapter.ViewHolder>(SearchDiff()) {

    class ViewHolder(val binding: ItemSearchSuggestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val search = getItem(position)
        holder.binding.textSearchSuggestion.text = search.query
        /**
         * Listeners are set on every bind, so a recycled row calls back with its current item.
         */
        holder.binding.root.setOnClickListener { onSearch(search) }
        holder.binding.imageArrow.setOnClickListener { onDelete(search) }
    }

    private class SearchDiff : DiffUtil.ItemCallback<Search>() {
        /**
         * Rows are matched by query text, so two entries with the same query count as one item; a
         * change in any other field only rebinds the row.
         */
        override fun areItemsTheSame(oldItem: Search, newItem: Search) = oldItem.query == newItem.query
        override fun areContentsTheSame(oldItem: Search, newItem: Search) = oldItem == newItem
    }
}
