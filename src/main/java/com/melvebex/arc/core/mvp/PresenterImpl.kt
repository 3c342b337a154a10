package com.melvebex.arc.core.mvp

/**
 * Holds the attached view; view() is null once detached, so late callbacks reach no view.
 */
abstract class PresenterImpl<V : BaseView> : BasePresenter<V> {

    private var view: V? = null

    override fun attach(view: V) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    fun view(): V? = view
}
