package com.melvebex.vlive.android.base.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.api.model.FireContent

/**
 * Two cards show the same content when their ids match.
 */
class FireContentDiff : DiffUtil.ItemCallback<FireContent>() {
    override fun areItemsTheSame(oldItem: FireContent, newItem: FireContent): Boolean =
        oldItem.objectid == newItem.objectid

    override fun areContentsTheSame(oldItem: FireContent, newItem: FireContent): Boolean = oldItem == newItem
}
