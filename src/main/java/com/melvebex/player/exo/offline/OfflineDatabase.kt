package com.melvebex.player.exo.offline

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Keeps each download's state, progress and the app's content data, keyed by download id.
 */
class OfflineDatabase(context: Context) : SQLiteOpenHelper(context, "offline.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ${OfflineDao.TABLE} (id TEXT PRIMARY KEY, state INTEGER, percent REAL, content_data BLOB)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun offlineDao() = OfflineDao(this)
}
