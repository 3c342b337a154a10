/*
 * Shows a list of CategoryType rows in a RecyclerView with at most one selected row, marked by the
 * row view's activated state. The selected index lives in selectionPosition, which the row click
 * handler, selectFirstPosition and clearSelection all change. A selection change notifies the old
 * and new rows with PAYLOAD_SELECTION, which routes them through bindSelection. The registered
 * listener receives the newly selected item.
 */
package com.melvebex.vlive.android.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.model.content.CategoryType
import com.melvebex.vlive.android.databinding.ItemCategoryBinding

class CategoryAdapter :
        ListAdapter<CategoryType, CategoryAdapter.CategoryHolder>(CategoryDiff()) {

    private var itemClickListener: ((CategoryType) -> Unit)? = null

    companion object {
        private const val POSITION_UNSET = -1
        private const val PAYLOAD_SELECTION = 12
    }

    /**
     * Holds a row index, not an item, so after a new list is submitted the same index stays
     * selected.
     */
    private var selectionPosition = POSITION_UNSET

    inner class CategoryHolder(private val binding: ItemCategoryBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val position = adapterPosition
            // adapterPosition is -1 when the holder has no current position, so the unset constant
            // doubles as that check.
            if (position != POSITION_UNSET) {
                val categoryType = getItem(position)
                binding.textCategoryName.text = categoryType?.name

                binding.root.isActivated = selectionPosition == position


                // The click uses the row's position at click time, not the position captured when
                // the row was bound.
                binding.root.setOnClickListener {
                    val clickPosition = adapterPosition
                    // Clicking the row that is already selected does nothing: no listener call and
                    // no rebind.
                    if (clickPosition != POSITION_UNSET && clickPosition != selectionPosition) {
                        val previousPosition = selectionPosition
                        selectionPosition = clickPosition

                        val clickedType = getItem(clickPosition)
                        if (clickedType != null) itemClickListener?.invoke(clickedType)
                        notifyItemChanged(previousPosition, PAYLOAD_SELECTION)
                        notifyItemChanged(selectionPosition, PAYLOAD_SELECTION)

                    }
                }
            }
        }

        fun bindSelection() {
            val position = adapterPosition
            if (position != POSITION_UNSET) {
                binding.root.isActivated = selectionPosition == position


            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding: ItemCategoryBinding = ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind()
    }

    override fun onBindViewHolder(
            holder: CategoryHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked; merged payloads such as [12, 12] still match.
            if (payloads.first() == PAYLOAD_SELECTION) {
                holder.bindSelection()
            }
        }
        // The base implementation forwards to the two-argument overload, so bind() runs on every
        // call, after bindSelection when the payload matched.
        super.onBindViewHolder(holder, position, payloads)
    }

    fun clearSelection() {
        selectionPosition = POSITION_UNSET
        // Rebinds every row, since any of them may have been the activated one.
        notifyDataSetChanged()
    }

    /**
     * Unlike a click, this reports item 0 to the listener even when index 0 is already selected.
     */
    fun selectFirstPosition() {
        if (itemCount > 0) {
            val previousPosition = selectionPosition
            selectionPosition = 0
            notifyItemChanged(previousPosition, PAYLOAD_SELECTION)
            notifyItemChanged(selectionPosition, PAYLOAD_SELECTION)
            val selected = getItem(selectionPosition)
            if (selected != null) itemClickListener?.invoke(selected)
        }
    }

    fun setOnItemClickListener(listener: (CategoryType) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Compares by reference, so a new list of equal but distinct objects counts as every row
     * removed and re-inserted.
     */
    class CategoryDiff : DiffUtil.ItemCallback<CategoryType>() {
        override fun areContentsTheSame(oldItem: CategoryType, newItem: CategoryType): Boolean =
                oldItem === newItem

        override fun areItemsTheSame(oldItem: CategoryType, newItem: CategoryType): Boolean =
                oldItem === newItem
    }
}
