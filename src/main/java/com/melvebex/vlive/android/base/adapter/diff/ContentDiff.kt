package com.melvebex.vlive.android.base.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.api.model.content.Content

/**
 * Two cards show the same content when their ids match.
 */
class ContentDiff : DiffUtil.ItemCallback<Content>() {
    override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean =
        oldItem.objectid == newItem.objectid

    override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem == newItem
}
