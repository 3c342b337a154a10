package com.melvebex.arc.core.mvp

/**
 * Repository side of an MVP contract; cancel() stops its pending calls when the presenter detaches.
 */
interface BaseRepository<P : BasePresenter<*>> {
    fun cancel()
}
