package com.melvebex.vlive.android.ui.player

import android.content.Context

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class LinearOffsetItemDecoration(context: Context, start: Int, end: Int) :
    androidx.recyclerview.widget.RecyclerView.ItemDecoration()
