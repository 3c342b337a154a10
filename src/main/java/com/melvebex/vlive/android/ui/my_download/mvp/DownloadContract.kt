package com.melvebex.vlive.android.ui.my_download.mvp

import com.api.model.content.Content
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the downloads screen. The list itself comes from DownloadViewModel; the presenter
 * removes downloads.
 */
interface DownloadContract {

    interface View : BaseView {
        fun init()
    }

    interface Presenter : BasePresenter<View> {
        fun removeDownload(content: Content)
    }

    interface Repository : BaseRepository<Presenter> {
        /** The downloaded and downloading contents with their progress in percent, newest first. */
        fun getDownloads(): List<Pair<Content, Float>>
        fun removeDownload(contentId: String)
    }
}
