/*
 * Turns the player's download index into contents paired with their download percent, and removes
 * downloads by content id. Each download's request data carries a Content as JSON text, which Gson
 * reads back into the model, so the list shows only what was stored with the download.
 */
package com.melvebex.vlive.android.ui.my_download.mvp

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.content.Content
import com.api.request.handler.ContentApiHandler
import com.api.request.handler.DrmApiHandler
import com.google.android.exoplayer2.offline.Download
import com.google.gson.Gson
import com.melvebex.arc.core.mvp.RepositoryImpl
import com.melvebex.player.exo.PlayerComponent
import com.melvebex.vlive.android.firebase.FirebaseContract
import javax.inject.Inject

class DownloadRepository @Inject constructor(
    prefManager: PrefManager,
    appDatabase: AppDatabase,
    firebaseContract: FirebaseContract,
    drmApiHandler: DrmApiHandler,
    contentApiHandler: ContentApiHandler
) : RepositoryImpl<DownloadContract.Presenter>(), DownloadContract.Repository {

    /**
     * A getter, so each call looks up the download manager from the player component instead of
     * holding one.
     */
    private val downloadManager get() = PlayerComponent.getInstance().configuration.downloadManager

    override fun cancel() {}

    override fun getDownloads(): List<Pair<Content, Float>> {
        val list = mutableListOf<Pair<Content, Float>>()
        // use closes the index cursor when the loop ends or when parsing throws.
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                val download = cursor.download
                // Downloads in the removing state are skipped so a deleted item does not show
                // while its removal runs.
                if (download.state == Download.STATE_REMOVING) continue
                // Request data that Gson reads as null is skipped.
                val content = Gson().fromJson(String(download.request.data), Content::class.java) ?: continue
                list.add(content to download.percentDownloaded)
            }
        }
        return list
    }

    override fun removeDownload(contentId: String) {
        // The content id is passed as the download id, so only downloads added under their content
        // id can be removed this way.
        downloadManager.removeDownload(contentId)
    }
}
