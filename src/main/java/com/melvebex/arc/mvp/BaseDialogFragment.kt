package com.melvebex.arc.mvp

import dagger.android.support.DaggerDialogFragment

import com.melvebex.arc.core.mvp.BasePresenter

import dagger.Lazy

import javax.inject.Inject

abstract class BaseDialogFragment<P : BasePresenter<*>> : DaggerDialogFragment() {

    @Inject
    lateinit var presenter: Lazy<P>

    /**
     * Helper method to get the presenter object since it is necessary to invoke get() method always
     */
    fun presenter() = presenter.get()

    /**
     * Handle cleanup of resources
     */
    override fun onDestroyView() {
        // The presenter is detached on every view teardown, before the superclass runs its own
        // view cleanup.
        presenter().detach()
        super.onDestroyView()
    }
}
