package com.melvebex.vlive.android.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll container of the settings screen (fragment_setting).
 */
class StickyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs)
