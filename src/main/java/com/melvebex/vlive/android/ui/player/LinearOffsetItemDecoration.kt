package com.melvebex.vlive.android.ui.player

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list by the dimension [spaceRes] on every side; the first item is moved
 * down by a further [firstOffset] pixels.
 */
class LinearOffsetItemDecoration(context: Context, private val firstOffset: Int, @DimenRes spaceRes: Int) :
    RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(spaceRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
        if (parent.getChildAdapterPosition(view) == 0) outRect.top += firstOffset
    }
}
