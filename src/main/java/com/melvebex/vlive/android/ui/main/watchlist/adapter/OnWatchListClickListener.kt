package com.melvebex.vlive.android.ui.main.watchlist.adapter

import com.api.model.FireContent

interface OnWatchListClickListener {
    fun onClick(fireContent: FireContent)
    /** isRemove is true when an already selected item is tapped again. */
    fun onSelect(fireContent: FireContent, isRemove: Boolean)
    fun onLongClick(fireContent: FireContent)
}
