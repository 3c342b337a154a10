package com.melvebex.arc.mvp

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melvebex.arc.core.mvp.BasePresenter

@Deprecated(message = "Will be removed in the future release", ReplaceWith("BaseFragment"))
abstract class BaseFragmentSupport<P : BasePresenter<*>> : Fragment() {

    /**
     * Initialized by derived items in the setup() method
     */
    lateinit var presenter: P

    /**
     * Force everyone to override the setup() method
     */
    abstract fun setup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must assign presenter here; onDestroy reads it unconditionally, and an
        // unassigned lateinit throws.
        setup()
    }

    /**
     * Handle cleanup of resources
     */
    override fun onDestroy() {
        // Detached at instance destruction, not view destruction.
        presenter.detach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
