/*
 * Works in two passes. getItemOffsets reserves headerOffset pixels above every item the callback
 * marks as a section start. onDrawOver paints one reused header view into those gaps, measured to
 * the list's width and headerOffset's height, then shifted to sit just above its child.
 */
package com.melvebex.vlive.android.util

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvebex.vlive.android.databinding.ItemNotificationHeaderBinding

/**
 * Draws a section header (item_notification_header) above each item that starts a section; with
 * sticky, the current section's header stays at the top while its items scroll under it.
 */
class RecyclerSectionItemDecoration(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    /**
     * Inflated on the first draw and reused for every header; only its text changes between draws.
     */
    private var headerBinding: ItemNotificationHeaderBinding? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A null from isSection counts as not a section, so no space is reserved.
        if (sectionCallback.isSection(parent.getChildAdapterPosition(view)) == true) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val header = headerBinding ?: ItemNotificationHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also { headerBinding = it }
        var previousHeader: String? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title = sectionCallback.getSectionHeader(position)
            // For visible headers "Today", "Today", "Yesterday", it draws at the first and third
            // children and skips the second. The topmost visible item always gets one unless its
            // title is null.
            if (title != previousHeader || sectionCallback.isSection(position) == true) {
                header.textDate.text = title
                fixLayoutSize(header.root, parent)
                drawHeader(c, child, header.root)
                previousHeader = title
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        // save and restore keep one header's translation from shifting the next.
        c.save()
        if (sticky) {
            // Clamps at 0 so the header pins to the top: with child.top 20 and a height of 60, the
            // header draws at 0, not -40.
            c.translate(0f, maxOf(0, child.top - headerView.height).toFloat())
        } else {
            c.translate(0f, (child.top - headerView.height).toFloat())
        }
        headerView.draw(c)
        c.restore()
    }

    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        // The header is never attached, so it needs an explicit layout before draw() uses its
        // size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface SectionCallback {
        /** Whether the item at position starts a section; null when unknown. */
        fun isSection(position: Int): Boolean?
        fun getSectionHeader(position: Int): String?
    }
}
