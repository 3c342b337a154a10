/*
 * Draws a centred row of page dots and fills the dot for the current page with a colour resource,
 * leaving the rest light grey. setUpIndicator stores the dot count and the pager's current page,
 * then moves the highlight on each page change. onMeasure and onDraw both read count and current,
 * so until setUpIndicator runs nothing is drawn and the width is padding only.
 */
package com.melvebex.vlive.android.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.melvebex.vlive.android.R

/**
 * Page dots under the walkthrough pager: one dot per page, the current page's filled.
 */
class ViewPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dot radius in pixels, 4 dp times the display density; at density 2 this is 8 px.
     */
    private val radius = 4 * resources.displayMetrics.density
    private var count = 0
    private var current = 0

    /** Shows [count] dots and follows the pages of [viewPager]. */
    fun setUpIndicator(viewPager: ViewPager?, count: Int) {
        this.count = count
        current = viewPager?.currentItem ?: 0
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                current = position
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dot gets a slot 4 radii wide, one diameter for the dot and one for the gap; 5 dots
        // at an 8 px radius ask for 160 px plus padding.
        val width = (count * 4 * radius).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centres the row and steps 2 radii into the first slot: 160 px of dots in a 400 px view
        // start at (400 - 160) / 2 + 16 = 136.
        val start = (width - count * 4 * radius) / 2 + 2 * radius
        for (i in 0 until count) {
            paint.color = if (i == current) ContextCompat.getColor(context, R.color.c_p_icon_active_1) else Color.LTGRAY
            canvas.drawCircle(start + i * 4 * radius, height / 2f, radius, paint)
        }
    }
}
