/*
 * Every write goes through the writable SQLite handle and then republishes. Writes to the
 * subscriber, profiles or notifications call refresh, and ticket statuses and searches republish
 * their own list, so each LiveData is re-read from the tables rather than patched in memory. Each
 * stored object is kept whole as Gson JSON, next to the few key columns queried on. The stored
 * subscriber is the anchor: profiles, notifications and the current profile are found through its
 * ids. saveSubscriber must therefore run before saveProfiles for profile rows to carry a
 * subscriber id.
 */
package com.api.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.api.model.Search
import com.api.model.notification.Notification
import com.api.model.subscriber.Profile
import com.api.model.subscriber.Subscriber
import com.api.model.ticket.TicketReadStatus
import com.google.gson.Gson

/**
 * The signed-in subscriber, its profiles and notifications, kept in SQLite as JSON rows, with
 * LiveData views that follow every write.
 */
class AppDatabase(private val dbHelper: DbHelper) {

    /**
     * One Gson for every table, mapping the data columns to and from the model classes by field.
     */
    private val gson = Gson()
    /**
     * Re-read by refresh after every subscriber, profile or notification write; it holds null once
     * no subscriber row remains.
     */
    private val subscriberData = MutableLiveData<Subscriber?>()
    /**
     * Only the number of stored profile rows, taken from getProfileList's size in refresh.
     */
    private val profileCountData = MutableLiveData<Int>()
    private val notifications = MutableLiveData<List<Notification>>()
    /**
     * Nothing posts to this until getTicketReadStatusList is first called or a status is inserted.
     */
    private val ticketReadStatus = MutableLiveData<List<TicketReadStatus>>()

    val subscriberLiveData: LiveData<Subscriber?> get() = subscriberData
    val profileCount: LiveData<Int>? get() = profileCountData

    /**
     * Reads the table on each access rather than the LiveData, so it is current before a posted
     * value is delivered; the JVM name keeps the getter from clashing with getSubscriber().
     */
    @get:JvmName("subscriberValue")
    val subscriber: Subscriber? get() = getSubscriber()

    init {
        // Publishes the stored state once at construction, so observers get the subscriber,
        // profile count and notifications without waiting for a write.
        refresh()
    }

    /**
     * Limit "1" takes a single row, and saveSubscriber leaves at most one; an empty table makes
     * moveToFirst false and the result null.
     */
    fun getSubscriber(): Subscriber? =
        dbHelper.readableDatabase.query(DbHelper.TABLE_SUBSCRIBER, arrayOf("data"), null, null, null, null, null, "1").use {
            if (it.moveToFirst()) gson.fromJson(it.getString(0), Subscriber::class.java) else null
        }

    fun getSubscriberId(): String? = getSubscriber()?.subscriberId

    /** Logged in: a subscriber is stored and has finished signing in (profile chosen). */
    fun isLoggedIn(): Boolean = getSubscriber()?.isLoggedIn == true

    /** Stores subscriber as the only signed-in subscriber. */
    fun saveSubscriber(subscriber: Subscriber) {
        val db = dbHelper.writableDatabase
        db.beginTransaction()
        try {
            // Deleting every other subscriber id first leaves only this subscriber's row, which
            // the REPLACE insert below then overwrites, so saving the same subscriber again
            // updates in place.
            db.delete(DbHelper.TABLE_SUBSCRIBER, "subscriberid != ?", arrayOf(subscriber.subscriberId))
            val values = ContentValues().apply {
                put("subscriberid", subscriber.subscriberId)
                put("data", gson.toJson(subscriber))
            }
            db.insertWithOnConflict(DbHelper.TABLE_SUBSCRIBER, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            // Without this, endTransaction rolls back the delete and the insert together.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // refresh runs after endTransaction, so it reads committed rows.
        refresh()
    }

    fun updateSubscriber(subscriber: Subscriber) = saveSubscriber(subscriber)

    /** Stores the subscriber's refreshed login tokens. */
    fun updateSubscriberToken(subscriber: Subscriber) = saveSubscriber(subscriber)

    /** Signs out: removes the subscriber and its profiles. */
    fun deleteSubscriber() {
        // The two deletes run outside a transaction; notification rows remain, but refresh
        // publishes an empty notification list because no subscriber id is left.
        dbHelper.writableDatabase.apply {
            delete(DbHelper.TABLE_SUBSCRIBER, null, null)
            delete(DbHelper.TABLE_PROFILE, null, null)
        }
        refresh()
    }

    /** Replaces the stored profiles with those of the signed-in subscriber. */
    fun saveProfiles(profiles: List<Profile>) {
        // Read before the transaction; every profile row is tagged with this id, which is null
        // when no subscriber is stored.
        val subscriberId = getSubscriberId()
        val db = dbHelper.writableDatabase
        db.beginTransaction()
        try {
            // Clearing first makes this a full replace: profiles missing from the new list are
            // dropped, and an empty list leaves the table empty.
            db.delete(DbHelper.TABLE_PROFILE, null, null)
            profiles.forEach { profile ->
                val values = ContentValues().apply {
                    put("profileid", profile.profileId)
                    put("subscriberid", subscriberId)
                    put("data", gson.toJson(profile))
                }
                // With REPLACE, a profile id repeated in the list keeps only its last entry,
                // stored under a new rowid, which decides its place in getProfileList.
                db.insertWithOnConflict(DbHelper.TABLE_PROFILE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        refresh()
    }

    /**
     * Ordered by rowid, which is the order saveProfiles inserted them, with no filter by
     * subscriber; an empty table gives an empty list.
     */
    fun getProfileList(): List<Profile> =
        dbHelper.readableDatabase.query(DbHelper.TABLE_PROFILE, arrayOf("data"), null, null, null, null, "rowid").use {
            val list = mutableListOf<Profile>()
            while (it.moveToNext()) list.add(gson.fromJson(it.getString(0), Profile::class.java))
            list
        }

    /** The stored profile the subscriber is signed in with, or null. */
    fun getCurrentProfile(): Profile? {
        // Returns null before touching the profile table when no subscriber is stored or it has no
        // profile id.
        val profileId = getSubscriber()?.profileId ?: return null
        return dbHelper.readableDatabase.query(DbHelper.TABLE_PROFILE, arrayOf("data"), "profileid = ?", arrayOf(profileId), null, null, null).use {
            if (it.moveToFirst()) gson.fromJson(it.getString(0), Profile::class.java) else null
        }
    }

    /** Makes profile the subscriber's current profile; null changes nothing. */
    fun updateSubscriberProfileInfo(profile: Profile?) {
        val subscriber = getSubscriber()
        // A missing subscriber also returns without writing.
        if (profile == null || subscriber == null) return
        subscriber.profileId = profile.profileId
        subscriber.profileName = profile.profileName
        subscriber.kidsMode = profile.kidsMode
        subscriber.profilePin = profile.profilePin
        // Going through saveSubscriber writes the change and lets refresh publish the new profile
        // details.
        saveSubscriber(subscriber)
    }

    /** Notifications of the signed-in subscriber, newest first. */
    fun getNotification(): LiveData<List<Notification>> = notifications

    /** Stores a received notification under its own new id, for the subscriber it names. */
    fun saveNotification(notification: Notification) {
        val db = dbHelper.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues().apply {
                put("subscriberid", notification.subscriberId)
                // The date is stored as epoch milliseconds in its own column, so readNotifications
                // can sort newest first in SQL.
                put("notificationdate", notification.notificationDate.time)
                put("data", gson.toJson(notification))
            }
            // insert returns the new rowid, which is the notificationid column; the JSON just
            // written still carries the notification's original id.
            val id = db.insert(DbHelper.TABLE_NOTIFICATION, null, values)
            // The JSON is rewritten with the new id so deleteNotification and
            // updateNotificationsAsRead, which match on notificationid, find the row from a parsed
            // notification; for example a row given id 7 gets notificationId = 7 inside its data.
            values.put("data", gson.toJson(notification.copy(notificationId = id.toInt())))
            // Both steps share one transaction, so no row is committed with the old id in its
            // JSON.
            db.update(DbHelper.TABLE_NOTIFICATION, values, "notificationid = ?", arrayOf(id.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        refresh()
    }

    fun deleteSubscriberNotification(subscriberId: String) {
        // Removes that subscriber's rows whoever is signed in; refresh then republishes the
        // signed-in subscriber's list.
        dbHelper.writableDatabase.delete(DbHelper.TABLE_NOTIFICATION, "subscriberid = ?", arrayOf(subscriberId))
        refresh()
    }

    /** What the subscriber last saw of each ticket, as it changes. */
    fun getTicketReadStatusList(): LiveData<List<TicketReadStatus>> {
        // The table is read only while no value is set yet; because publish posts, a second call
        // made before that post is delivered reads it again.
        if (ticketReadStatus.value == null) ticketReadStatus.publish(readTicketReadStatus(null))
        return ticketReadStatus
    }

    /**
     * Reads the single row for requestId straight from the table; null when there is none.
     */
    fun getTicketReadStatus(requestId: String): TicketReadStatus? = readTicketReadStatus(requestId).firstOrNull()

    fun insertTicketReadStatus(status: TicketReadStatus) {
        val values = ContentValues().apply {
            put("requestid", status.requestId)
            put("data", gson.toJson(status))
        }
        // REPLACE on the requestid key makes insert and update the same operation, keeping one row
        // per request.
        dbHelper.writableDatabase.insertWithOnConflict(DbHelper.TABLE_TICKET_READ_STATUS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        ticketReadStatus.publish(readTicketReadStatus(null))
    }

    fun updateTicketReadStatus(status: TicketReadStatus) = insertTicketReadStatus(status)

    /**
     * A null requestId gives a null selection and null arguments, so every row is returned.
     */
    private fun readTicketReadStatus(requestId: String?): List<TicketReadStatus> =
        dbHelper.readableDatabase.query(DbHelper.TABLE_TICKET_READ_STATUS, arrayOf("data"), requestId?.let { "requestid = ?" },
            requestId?.let { arrayOf(it) }, null, null, null).use {
            val list = mutableListOf<TicketReadStatus>()
            while (it.moveToNext()) list.add(gson.fromJson(it.getString(0), TicketReadStatus::class.java))
            list
        }

    fun deleteNotification(notification: Notification) {
        // Matches on the id that saveNotification embeds; a notification with no stored row
        // deletes nothing.
        dbHelper.writableDatabase.delete(DbHelper.TABLE_NOTIFICATION, "notificationid = ?", arrayOf(notification.notificationId.toString()))
        refresh()
    }

    /** Marks the subscriber's notifications read; publishes only when one was unread. */
    fun updateNotificationsAsRead() {
        // Only the signed-in subscriber's notifications are read; with no subscriber the list is
        // empty and nothing is written.
        val unread = readNotifications(getSubscriberId()).filter { !it.isRead }
        if (unread.isEmpty()) return
        val db = dbHelper.writableDatabase
        unread.forEach {
            // Each row's JSON is rewritten with isRead set; its other columns are left as they
            // are.
            db.update(DbHelper.TABLE_NOTIFICATION, ContentValues().apply { put("data", gson.toJson(it.copy(isRead = true))) },
                "notificationid = ?", arrayOf(it.notificationId.toString()))
        }
        refresh()
    }

    /**
     * One LiveData per source, created on first request and kept for the life of this object;
     * saves and deletes publish only to sources already requested.
     */
    private val recentSearches = mutableMapOf<String, MutableLiveData<List<Search>>>()

    /** The searches made from the screen from, newest first. */
    fun getRecentSearches(from: String): LiveData<List<Search>> =
        recentSearches.getOrPut(from) { MutableLiveData<List<Search>>().apply { publish(readSearches(from)) } }

    /** Stores query as the newest search made from from (a repeated query moves to the top). */
    fun saveToRecentSearch(query: String, from: String) {
        val values = ContentValues().apply {
            put("query", query)
            put("source", from)
            put("time", System.currentTimeMillis())
        }
        // The (query, source) key with REPLACE drops the earlier row and inserts one with the
        // current time, which is how a repeated query moves to the top.
        dbHelper.writableDatabase.insertWithOnConflict(DbHelper.TABLE_RECENT_SEARCH, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        // With no LiveData for this source yet, nothing is posted; getRecentSearches reads the
        // table when first asked.
        recentSearches[from]?.publish(readSearches(from))
    }

    fun deleteFromRecentSearch(search: Search) {
        dbHelper.writableDatabase.delete(DbHelper.TABLE_RECENT_SEARCH, "query = ? AND source = ?", arrayOf(search.query, search.from))
        recentSearches[search.from]?.publish(readSearches(search.from))
    }

    /**
     * Newest time first; rowid breaks ties between searches saved in the same millisecond, putting
     * the later insert first.
     */
    private fun readSearches(from: String): List<Search> =
        dbHelper.readableDatabase.query(DbHelper.TABLE_RECENT_SEARCH, arrayOf("query", "source", "time"), "source = ?", arrayOf(from), null, null, "time DESC, rowid DESC").use {
            val list = mutableListOf<Search>()
            while (it.moveToNext()) list.add(Search(it.getString(0), it.getString(1), it.getLong(2)))
            list
        }

    private fun readNotifications(subscriberId: String?): List<Notification> {
        // A null id gives an empty list, which is what refresh publishes after sign-out.
        subscriberId ?: return emptyList()
        return dbHelper.readableDatabase.query(DbHelper.TABLE_NOTIFICATION, arrayOf("data"), "subscriberid = ?", arrayOf(subscriberId), null, null, "notificationdate DESC").use {
            val list = mutableListOf<Notification>()
            while (it.moveToNext()) list.add(gson.fromJson(it.getString(0), Notification::class.java))
            list
        }
    }

    private fun refresh() {
        // The subscriber is read once and reused for the notification query, so the published list
        // follows the subscriber just published.
        val subscriber = getSubscriber()
        subscriberData.publish(subscriber)
        // Deserializes every stored profile row just to count them.
        profileCountData.publish(getProfileList().size)
        notifications.publish(readNotifications(subscriber?.subscriberId))
    }

    // Observers hear of a write on a later turn of the main loop, as from a database's LiveData, so
    // what the caller stores next (a switched profile's session token) is there when they run.
    private fun <T> MutableLiveData<T>.publish(value: T) = postValue(value)
}
