/*
 * Displays a fixed list of tags as clickable labels, choosing each label's text by the tag's type
 * and reporting the tapped tag to the listener set through setOnTagClickListener.
 */
package com.melvebex.vlive.android.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.api.db.PrefManager
import com.api.model.content.Tag
import com.melvebex.vlive.android.databinding.ItemTagBinding
import com.melvebex.vlive.android.util.getDisplayCategoryName
import com.melvebex.vlive.android.util.getLanguage

/**
 * Items are read straight from list by position, so the list's size is the item count.
 */
class TagAdapter(val list: List<Tag>, var prefManager: PrefManager) :
    RecyclerView.Adapter<TagAdapter.ViewHolder>() {

    private var tagClickListener: ((Tag) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind()

    fun setOnTagClickListener(tagClickListener: (Tag) -> Unit) {
        this.tagClickListener = tagClickListener
    }

    inner class ViewHolder(val itemTagBinding: ItemTagBinding) :
        RecyclerView.ViewHolder(itemTagBinding.root) {

        fun bind() {
            // Uses adapterPosition rather than a bind parameter; NO_POSITION means the holder has
            // no current adapter position, so nothing is bound.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemView.apply {
                    val tag = list[position]
                    // "category" values go through getDisplayCategoryName, "language" values
                    // through getLanguage, and any other type shows the raw value in upper case,
                    // so "drama" becomes "DRAMA".
                    when (tag.type) {
                        "category" ->
                            itemTagBinding.textTag.text = getDisplayCategoryName(itemView.context, tag.value)
                        "language" -> itemTagBinding.textTag.text = tag.value.getLanguage()
                        else -> itemTagBinding.textTag.text = tag.value.uppercase()
                    }

                    // The listener is read at tap time, so setting it after binding still takes
                    // effect; if it is unset, taps do nothing.
                    setOnClickListener { tagClickListener?.invoke(tag) }
                }
            }
        }
    }
}
