package com.melvebex.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A list adapter that asks for the next page when the user scrolls near its end. Page 1 is the
 * first set of items; after each page the caller adds the items, or calls setLastPage() when no
 * more come.
 */
abstract class PagedRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(private val list: MutableList<T?>?) :
    RecyclerView.Adapter<VH>() {

    private var loadNextPage: ((Boolean, Int) -> Unit)? = null
    private var page = 1
    private var loading = false
    private var lastPage = false

    abstract fun initViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindViewHolder(position: Int, holder: VH)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = initViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = bindViewHolder(position, holder)

    override fun getItemCount(): Int = list?.size ?: 0

    fun getItem(position: Int): T? = list?.getOrNull(position)

    fun immutableList(): List<T?>? = list?.toList()

    /**
     * The listener gets whether the list is still empty and the number of the page to load.
     */
    fun setOnLoadNextPageListener(listener: (Boolean, Int) -> Unit) {
        loadNextPage = listener
    }

    /** Replaces the items and starts paging again from page 1. */
    fun setItems(items: List<T>) {
        list?.clear()
        list?.addAll(items)
        page = 1
        loading = false
        lastPage = false
        notifyDataSetChanged()
    }

    fun addItems(items: List<T>) {
        val start = itemCount
        list?.addAll(items)
        loading = false
        notifyItemRangeInserted(start, items.size)
    }

    /** No page follows the ones loaded. */
    fun setLastPage() {
        loading = false
        lastPage = true
    }

    fun setUpLoadMore(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisible = when (val layoutManager = recyclerView.layoutManager) {
                    is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                    is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
                    else -> return
                }
                if (!loading && !lastPage && itemCount > 0 && lastVisible >= itemCount - VISIBLE_THRESHOLD) {
                    loading = true
                    page++
                    loadNextPage?.invoke(itemCount == 0, page)
                }
            }
        })
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 2
    }
}
