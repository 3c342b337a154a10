package com.melvebex.arc.mvp

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.melvebex.arc.core.mvp.BasePresenter

/**
 * Base dialog fragment that holds a presenter set up by derived dialogs
 *
 * @constructor Create empty Base dialog fragment
 */
@Deprecated(message = "Will be removed in the future release", ReplaceWith("BaseDialogFragment"))
abstract class BaseDialogFragmentSupport<P : BasePresenter<*>> : DialogFragment() {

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
        // setup() runs after super.onCreate and must assign presenter, or onDestroy throws
        // UninitializedPropertyAccessException.
        setup()
    }

    /**
     * Handle cleanup of resources
     */
    override fun onDestroy() {
        // Detached only in onDestroy, so the presenter stays attached across view recreation
        // within one instance.
        presenter.detach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
