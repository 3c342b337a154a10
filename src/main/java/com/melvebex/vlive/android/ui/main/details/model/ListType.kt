package com.melvebex.vlive.android.ui.main.details.model

/** The kind of list a details tab shows. */
enum class ListType {
    EPISODES,
    TRAILER,
    RELATED,
    MORELIKETHIS,
    ITEM,
    TRACK
}
