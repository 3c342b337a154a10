package com.melvebex.arc.base

import dagger.android.support.DaggerDialogFragment

import e.a.d.b.b

import h0.a

import javax.inject.Inject

abstract class BaseDialogFragment<P : b<*>> : DaggerDialogFragment() {

    @Inject
    lateinit var presenter: a<P>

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
