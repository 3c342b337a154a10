package com.melvebex.arc.mvp

import androidx.annotation.LayoutRes

import dagger.android.support.DaggerFragment

import com.melvebex.arc.core.mvp.BasePresenter

import dagger.Lazy

import javax.inject.Inject

/**
 * BaseFragment contains common codes with respect to presenter instance handling during the life cycle of the fragment.
 * the type parameter P represents corresponding Presenter of  fragment Instance
 *
 * @constructor create base fragment
 */
abstract class BaseFragment<P : BasePresenter<*>>(@LayoutRes contentLayoutId: Int = 0) : DaggerFragment(contentLayoutId) {

    @Inject
    lateinit var presenter: Lazy<P>

    /**
     * Every access goes through get() on the injected field.
     */
    fun presenter() = presenter.get()

    /**
     * Handle cleanup of resources
     */
    override fun onDestroyView() {
        // Detach happens on each view teardown, before superclass cleanup, while the fragment
        // instance itself may live on.
        presenter().detach()
        super.onDestroyView()
    }
}
