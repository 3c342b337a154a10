package com.melvebex.vlive.android.ui.setting.quality.mvp

import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the download-quality sheet; the choice is stored as one of the quality names of
 * com.api.Constants.
 */
interface QualityContract {

    interface View : BaseView {
        fun init()
    }

    interface Presenter : BasePresenter<View> {
        /** The string resource naming the stored quality. */
        fun getDownloadQuality(): Int
        fun updateDownloadQuality(quality: String)
    }

    interface Repository : BaseRepository<Presenter> {
        fun getDownloadQuality(): Int
        fun updateDownloadQuality(quality: String)
    }
}
