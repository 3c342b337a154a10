/*
 * Holds a list of content items with a string map, plus flags for square or portrait display.
 */
package com.melvebex.vlive.android.ui.seeall

import com.api.model.content.Content
import java.util.HashMap

data class ContentHeader(
    var data: List<Content>,
    val map: HashMap<String, String>,
    val isSquare: Boolean = false,
    val isPortrait: Boolean = false
)
