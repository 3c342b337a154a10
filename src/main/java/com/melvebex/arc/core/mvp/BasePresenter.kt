package com.melvebex.arc.core.mvp

/**
 * Presenter side of an MVP contract; the screen attaches its view and detaches it on teardown.
 */
interface BasePresenter<V : BaseView> {
    fun attach(view: V)
    fun detach()
}
