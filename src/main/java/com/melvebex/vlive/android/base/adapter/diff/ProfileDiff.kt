/*
 * DiffUtil callback for profile lists: items match by profileId, and their contents compare with
 * equals.
 */
package com.melvebex.vlive.android.base.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.api.model.subscriber.Profile

class ProfileDiff : DiffUtil.ItemCallback<Profile>() {
    override fun areItemsTheSame(oldItem: Profile, newItem: Profile) = oldItem.profileId == newItem.profileId

    override fun areContentsTheSame(oldItem: Profile, newItem: Profile) = oldItem == newItem
}
