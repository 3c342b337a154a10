/*
 * Paints the divider drawable across the list's padded width, directly under each child's bottom
 * margin, at the drawable's intrinsic height.
 */
package com.melvebex.vlive.android.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/** Draws divider below every item of a vertical list but the last. */
class DividerItemDecorator(private val divider: Drawable, context: Context) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Stopping at childCount - 1 leaves out the last child on screen; with one child or none
        // the loop does not run.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
