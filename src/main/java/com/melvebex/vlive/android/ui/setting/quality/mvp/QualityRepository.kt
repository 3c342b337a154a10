/*
 * Reads and writes the download quality in PrefManager.
 */
package com.melvebex.vlive.android.ui.setting.quality.mvp

import com.api.db.PrefManager
import com.melvebex.arc.core.mvp.RepositoryImpl
import javax.inject.Inject

class QualityRepository @Inject constructor(private val prefManager: PrefManager) :
    RepositoryImpl<QualityContract.Presenter>(), QualityContract.Repository {

    /**
     * Returns the label resource that PrefManager maps the stored quality to.
     */
    override fun getDownloadQuality(): Int = prefManager.getDownloadVideoQuality()

    /** Written under DOWNLOAD_VIDEO_QUALITY1, which the settings screens listen to. */
    override fun updateDownloadQuality(quality: String) = prefManager.setDownloadVideoQuality(quality)

    /**
     * Nothing runs here that could be stopped.
     */
    override fun cancel() {
    }
}
