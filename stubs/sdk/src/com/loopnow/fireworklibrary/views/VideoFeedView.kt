// Stand-in for the Firework SDK: the short-video feed view.
package com.loopnow.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VideoFeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
