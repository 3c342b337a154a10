package com.melvebex.vlive.android.base.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.api.model.plan.Plan

/** Plans are the same item when their ids match. */
class PlanDiff : DiffUtil.ItemCallback<Plan>() {
    override fun areItemsTheSame(oldItem: Plan, newItem: Plan): Boolean = oldItem.planid == newItem.planid

    override fun areContentsTheSame(oldItem: Plan, newItem: Plan): Boolean = oldItem == newItem
}
