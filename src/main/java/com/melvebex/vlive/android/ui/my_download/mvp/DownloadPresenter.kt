/*
 * Presenter for the downloads screen: attaching a view calls its init, and a removal passes the
 * content's objectid to the repository, skipping content without one.
 */
package com.melvebex.vlive.android.ui.my_download.mvp

import com.api.model.content.Content
import com.melvebex.arc.core.mvp.PresenterImpl
import javax.inject.Inject

class DownloadPresenter @Inject constructor(
    private val repository: DownloadRepository
) : PresenterImpl<DownloadContract.View>(), DownloadContract.Presenter {

    override fun attach(view: DownloadContract.View) {
        super.attach(view)
        view()?.init()
    }

    override fun removeDownload(content: Content) {
        content.objectid?.let { repository.removeDownload(it) }
    }
}
