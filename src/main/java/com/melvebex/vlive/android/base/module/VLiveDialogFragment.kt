/*
 * Base dialog fragment that receives an injected user availability check and lazily creates a
 * loading dialog, which it dismisses when the fragment's view is destroyed.
 */
package com.melvebex.vlive.android.base.module

import com.api.db.UserAvailabilityCheck
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.mvp.BaseDialogFragment
import com.melvebex.vlive.android.ui.load.LoadDialog
import javax.inject.Inject

abstract class VLiveDialogFragment<P : BasePresenter<*>> : BaseDialogFragment<P>() {

    @Inject
    lateinit var userAvailability: UserAvailabilityCheck

    protected val loadDialog: LoadDialog by lazy { LoadDialog(requireContext()) }

    override fun onDestroyView() {
        // Reading the lazy property here creates the dialog if it was never used, then dismisses
        // it.
        loadDialog.dismiss()
        super.onDestroyView()
    }
}
