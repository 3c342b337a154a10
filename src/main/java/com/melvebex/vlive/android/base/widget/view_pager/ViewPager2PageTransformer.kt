package com.melvebex.vlive.android.base.widget.view_pager

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.melvebex.vlive.android.R
import kotlin.math.abs

/** Pulls the neighbouring pages in so that they show beside the current one, a little smaller. */
class ViewPager2PageTransformer(context: Context) : ViewPager2.PageTransformer {

    private val pageTranslationX: Float = context.resources.getDimension(R.dimen.viewpager_next_item_visible) +
            context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

    override fun transformPage(page: View, position: Float) {
        page.translationX = -pageTranslationX * position
        page.scaleY = 1 - (0.15f * abs(position))
    }
}
