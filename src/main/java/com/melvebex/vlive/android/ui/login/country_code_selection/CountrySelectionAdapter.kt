/*
 * Filterable country list. The full list is kept, and filter rebuilds the shown list from it. Rows
 * are plain activated TextViews, and a tap reports the country to the one registered listener.
 */
package com.melvebex.vlive.android.ui.login.country_code_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.api.model.Country

/** Countries with their dialling codes, the current one marked; filter narrows them by name or code. */
class CountrySelectionAdapter(private val countries: List<Country>, private val current: Country) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * filter always starts from countries, not from shown, so a new query never narrows an earlier
     * result further.
     */
    private var shown = countries
    /**
     * Null until onCountryClickListener is called; taps before that do nothing.
     */
    private var onClick: ((Country) -> Unit)? = null

    fun onCountryClickListener(listener: (Country) -> Unit) {
        onClick = listener
    }

    fun filter(text: String?) {
        // Null or blank input becomes "", which every name contains, so the full list returns;
        // "49" matches a dial_code such as "+49", and "de" matches code "DE" or any name
        // containing "de".
        val query = text?.trim().orEmpty()
        shown = countries.filter {
            it.name.contains(query, ignoreCase = true) || it.dial_code.contains(query) || it.code.equals(query, ignoreCase = true)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = shown.size

    /**
     * simple_list_item_activated_1's root is a TextView, which onBindViewHolder relies on when it
     * casts itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_activated_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val country = shown[position]
        (holder.itemView as TextView).text = "${country.name} (${country.dial_code})"
        // Countries are compared by code; the activated state highlights the current one.
        holder.itemView.isActivated = country.code == current.code
        holder.itemView.setOnClickListener { onClick?.invoke(country) }
    }
}
