package com.melvebex.vlive.android.util

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A notification row (item_notification): the delete view lies under the row's content.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
