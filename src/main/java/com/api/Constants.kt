/*
 * Holds shared constants: download quality labels, a view-count number pattern, magnitude suffixes
 * and a global long-press flag.
 */
package com.api

const val ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_NONE = "None"
const val ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_LOW = "Low"

const val ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_HD = "HD"

const val ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_FULL_HD = "Full HD"

const val VIEW_COUNT_DECIMAL_FORMAT = "##0E0"

private val suffix = arrayOf("", "k", "m", "b", "t")

fun getSuffix(): Array<String> {
    // Returns the shared array itself, so changes made by a caller affect every other caller.
    return suffix
}

object Constants {
    /** Whether the watch list is in long-press selection mode. */
    var IS_LONG_PRESS = false
}
