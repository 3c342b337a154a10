package com.melvebex.vlive.android.ui.main.watchlist.model

import androidx.annotation.StringRes
import com.api.model.FireContent

/** One group of the watch list (Movies, Series, Music, Live) with its items. */
data class WatchlistHeader(@StringRes val title: Int, val list: List<FireContent>)
