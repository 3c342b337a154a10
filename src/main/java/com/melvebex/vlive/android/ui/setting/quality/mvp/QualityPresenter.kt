/*
 * Passes download-quality reads and writes to the repository, and calls the view's init as soon as
 * the view attaches.
 */
package com.melvebex.vlive.android.ui.setting.quality.mvp

import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class QualityPresenter @Inject constructor(private val repository: QualityContract.Repository) :
    PresenterImpl<QualityContract.View>(), QualityContract.Presenter {

    override fun attach(view: QualityContract.View) {
        super.attach(view)
        // view() may be null, and then init is skipped.
        view()?.init()
    }

    override fun getDownloadQuality(): Int = repository.getDownloadQuality()

    override fun updateDownloadQuality(quality: String) = repository.updateDownloadQuality(quality)

    /**
     * The repository is told to cancel once the view is gone.
     */
    override fun detach() {
        super.detach()
        repository.cancel()
    }
}
