/*
 * Creates five tables, each keyed by the column AppDatabase looks rows up by, with most objects
 * held as JSON text beside their keys.
 */
package com.api.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's SQLite database: the signed-in subscriber, its profiles, its notifications, what it read of its tickets and recent searches. */
class DbHelper(context: Context) : SQLiteOpenHelper(context, "vlive.db", null, 2) {

    /**
     * Runs only when the database file does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_SUBSCRIBER (subscriberid TEXT PRIMARY KEY, data TEXT NOT NULL)")
        db.execSQL("CREATE TABLE $TABLE_PROFILE (profileid TEXT PRIMARY KEY, subscriberid TEXT, data TEXT NOT NULL)")
        // An INTEGER PRIMARY KEY aliases rowid, so the id db.insert returns is this column's
        // value.
        db.execSQL("CREATE TABLE $TABLE_NOTIFICATION (notificationid INTEGER PRIMARY KEY, subscriberid TEXT, notificationdate INTEGER, data TEXT NOT NULL)")
        db.execSQL("CREATE TABLE $TABLE_TICKET_READ_STATUS (requestid TEXT PRIMARY KEY, data TEXT NOT NULL)")
        // The composite key lets a query text exist once per source, which the REPLACE inserts
        // rely on.
        db.execSQL("CREATE TABLE $TABLE_RECENT_SEARCH (query TEXT NOT NULL, source TEXT NOT NULL, time INTEGER, PRIMARY KEY (query, source))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every upgrade drops all five tables and recreates them, so stored rows do not survive a
        // version change.
        listOf(TABLE_SUBSCRIBER, TABLE_PROFILE, TABLE_NOTIFICATION, TABLE_TICKET_READ_STATUS, TABLE_RECENT_SEARCH).forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    companion object {
        const val TABLE_SUBSCRIBER = "subscriber"
        const val TABLE_PROFILE = "profile"
        const val TABLE_NOTIFICATION = "notification"
        const val TABLE_TICKET_READ_STATUS = "ticket_read_status"
        const val TABLE_RECENT_SEARCH = "recent_search"
    }
}
