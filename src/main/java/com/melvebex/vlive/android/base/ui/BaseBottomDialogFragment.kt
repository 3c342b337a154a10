/*
 * A bottom-sheet base that Dagger injects in onAttach, giving subclasses a presenter created on
 * first use, a loading dialog and an injector for child fragments. The presenter is detached each
 * time the sheet's view is destroyed.
 */
package com.melvebex.vlive.android.base.ui

import android.content.Context
import com.api.db.UserAvailabilityCheck
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.vlive.android.ui.load.LoadDialog
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base of the app's MVP bottom sheets: injected on attach, with the presenter of type P.
 */
abstract class BaseBottomDialogFragment<P : BasePresenter<*>> : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenter: Lazy<P>

    @Inject
    lateinit var userAvailability: UserAvailabilityCheck

    /**
     * JvmName renames the property getter, which would otherwise clash on the JVM with
     * getLoadDialog() below.
     */
    @get:JvmName("loadDialogValue")
    val loadDialog: LoadDialog by lazy { LoadDialog(requireContext()) }

    fun getLoadDialog(): LoadDialog = loadDialog

    fun presenter() = presenter.get()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the fields are set before the superclass runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Child fragments find their injector through this HasAndroidInjector method.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onDestroyView() {
        // presenter() creates the presenter through Lazy if it does not exist yet, then detaches
        // it from this view.
        presenter().detach()
        super.onDestroyView()
    }
}

/** The bottom-sheet base under the name the screens use. */
typealias VliveBottomSheetDialog<P> = BaseBottomDialogFragment<P>
