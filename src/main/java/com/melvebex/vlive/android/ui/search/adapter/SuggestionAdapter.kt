/*
 * Supplies the search box's suggestions. The widget passes the typed text to performFiltering,
 * which calls suggest, and publishResults then swaps items on the main thread and notifies the
 * list. Each row shows a content title, and getItem returns that same title, so picking a row
 * yields its title string.
 */
package com.melvebex.vlive.android.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.api.model.content.Content
import com.melvebex.vlive.android.databinding.ItemSearchSuggestionBinding

/**
 * Suggestions under the search box; suggest runs on the filter's worker thread, so it may block
 * on the network.
 */
class SuggestionAdapter(private val suggest: (String) -> List<Content>) : BaseAdapter(), Filterable {

    /**
     * Replaced wholesale in publishResults and read by the count and row methods.
     */
    private var items: List<Content> = emptyList()

    override fun getCount() = items.size

    /**
     * A null title becomes an empty string.
     */
    override fun getItem(position: Int): String = items[position].title.orEmpty()

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Binds to convertView when one is given and inflates a new row otherwise.
        val binding = convertView?.let { ItemSearchSuggestionBinding.bind(it) }
            ?: ItemSearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.textSearchSuggestion.text = getItem(position)
        return binding.root
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // For example, "  star " asks suggest for "star"; null or blank text skips suggest and
            // yields an empty list.
            val list = constraint?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(suggest).orEmpty()
            return FilterResults().apply {
                values = list
                count = list.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            items = (results?.values as? List<Content>).orEmpty()
            // Empty results invalidate the data set; otherwise the list is told its data changed.
            if (items.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // Turns a picked item into the box's text; items are title strings, and anything else
        // becomes empty.
        override fun convertResultToString(resultValue: Any?) = resultValue as? String ?: ""
    }
}
