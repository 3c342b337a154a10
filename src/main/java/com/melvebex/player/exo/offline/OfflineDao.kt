/*
 * Stores ExoPlayer Download snapshots in OfflineDatabase's table, one row per request id, and
 * reads a row back as OfflineData.
 */
package com.melvebex.player.exo.offline

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.android.exoplayer2.offline.Download

/**
 * state is Download.state and contentData is the request's data bytes, nullable like the blob
 * column.
 */
class OfflineData(val id: String, val state: Int, val percentDownloaded: Float, val contentData: ByteArray?)

class OfflineDao(private val database: OfflineDatabase) {

    /**
     * One transaction for the batch, so either every row is written or none is.
     */
    fun updateProgress(downloads: List<Download>) {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            downloads.forEach { save(db, it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun updateDownloadState(download: Download) = save(database.writableDatabase, download)

    fun getData(id: String): OfflineData? =
        database.readableDatabase.rawQuery("SELECT state, percent, content_data FROM $TABLE WHERE id = ?", arrayOf(id)).use {
            // Only the first row is read; id is the primary key, so there is at most one.
            if (it.moveToFirst()) OfflineData(id, it.getInt(0), it.getFloat(1), it.getBlob(2)) else null
        }

    private fun save(db: SQLiteDatabase, download: Download) {
        val values = ContentValues().apply {
            put("id", download.request.id)
            put("state", download.state)
            put("percent", download.percentDownloaded)
            put("content_data", download.request.data)
        }
        // CONFLICT_REPLACE on the id primary key makes this an upsert, so each download keeps one
        // row.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        const val TABLE = "offline_download"
    }
}
