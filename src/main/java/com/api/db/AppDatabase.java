package com.api.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.api.model.notification.Notification;
import com.api.model.subscriber.Profile;
import com.api.model.subscriber.Subscriber;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in subscriber, its profiles and notifications, kept in SQLite as JSON rows, with
 * LiveData views that follow every write.
 */
public class AppDatabase {

    private final DbHelper dbHelper;
    private final Gson gson = new Gson();
    private final MutableLiveData<Subscriber> subscriberLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> profileCount = new MutableLiveData<>();
    private final MutableLiveData<List<Notification>> notifications = new MutableLiveData<>();

    public AppDatabase(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
        refresh();
    }

    public Subscriber getSubscriber() {
        try (Cursor cursor = dbHelper.getReadableDatabase().query(DbHelper.TABLE_SUBSCRIBER,
                new String[]{"data"}, null, null, null, null, null, "1")) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), Subscriber.class) : null;
        }
    }

    public String getSubscriberId() {
        Subscriber subscriber = getSubscriber();
        return subscriber == null ? null : subscriber.getSubscriberId();
    }

    /** Logged in: a subscriber is stored and has finished signing in (profile chosen). */
    public boolean isLoggedIn() {
        Subscriber subscriber = getSubscriber();
        return subscriber != null && subscriber.isLoggedIn();
    }

    public LiveData<Subscriber> getSubscriberLiveData() {
        return subscriberLiveData;
    }

    /** Stores subscriber as the only signed-in subscriber. */
    public void saveSubscriber(Subscriber subscriber) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(DbHelper.TABLE_SUBSCRIBER, "subscriberid != ?", new String[]{subscriber.getSubscriberId()});
            ContentValues values = new ContentValues();
            values.put("subscriberid", subscriber.getSubscriberId());
            values.put("data", gson.toJson(subscriber));
            db.insertWithOnConflict(DbHelper.TABLE_SUBSCRIBER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        refresh();
    }

    public void updateSubscriber(Subscriber subscriber) {
        saveSubscriber(subscriber);
    }

    /** Stores the subscriber's refreshed login tokens. */
    public void updateSubscriberToken(Subscriber subscriber) {
        saveSubscriber(subscriber);
    }

    /** Signs out: removes the subscriber and its profiles. */
    public void deleteSubscriber() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(DbHelper.TABLE_SUBSCRIBER, null, null);
        db.delete(DbHelper.TABLE_PROFILE, null, null);
        refresh();
    }

    /** Replaces the stored profiles of the signed-in subscriber with profiles. */
    public void saveProfiles(List<Profile> profiles) {
        String subscriberId = getSubscriberId();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(DbHelper.TABLE_PROFILE, null, null);
            for (Profile profile : profiles) {
                ContentValues values = new ContentValues();
                values.put("profileid", profile.getProfileId());
                values.put("subscriberid", subscriberId);
                values.put("data", gson.toJson(profile));
                db.insertWithOnConflict(DbHelper.TABLE_PROFILE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        refresh();
    }

    public List<Profile> getProfileList() {
        List<Profile> list = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query(DbHelper.TABLE_PROFILE,
                new String[]{"data"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) list.add(gson.fromJson(cursor.getString(0), Profile.class));
        }
        return list;
    }

    public LiveData<Integer> getProfileCount() {
        return profileCount;
    }

    /** The stored profile the subscriber is signed in with, or null. */
    public Profile getCurrentProfile() {
        Subscriber subscriber = getSubscriber();
        if (subscriber == null || subscriber.getProfileId() == null) return null;
        try (Cursor cursor = dbHelper.getReadableDatabase().query(DbHelper.TABLE_PROFILE,
                new String[]{"data"}, "profileid = ?", new String[]{subscriber.getProfileId()}, null, null, null)) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), Profile.class) : null;
        }
    }

    /** Makes profile the subscriber's current profile; null changes nothing. */
    public void updateSubscriberProfileInfo(Profile profile) {
        Subscriber subscriber = getSubscriber();
        if (profile == null || subscriber == null) return;
        subscriber.setProfileId(profile.getProfileId());
        subscriber.setProfileName(profile.getProfileName());
        subscriber.setKidsMode(profile.getKidsMode());
        subscriber.setProfilePin(profile.getProfilePin());
        saveSubscriber(subscriber);
    }

    /** Notifications of the signed-in subscriber, newest first. */
    public LiveData<List<Notification>> getNotification() {
        return notifications;
    }

    public void deleteSubscriberNotification(String subscriberId) {
        dbHelper.getWritableDatabase().delete(DbHelper.TABLE_NOTIFICATION, "subscriberid = ?", new String[]{subscriberId});
        refresh();
    }

    private List<Notification> readNotifications(String subscriberId) {
        List<Notification> list = new ArrayList<>();
        if (subscriberId == null) return list;
        try (Cursor cursor = dbHelper.getReadableDatabase().query(DbHelper.TABLE_NOTIFICATION, new String[]{"data"},
                "subscriberid = ?", new String[]{subscriberId}, null, null, "notificationdate DESC")) {
            while (cursor.moveToNext()) list.add(gson.fromJson(cursor.getString(0), Notification.class));
        }
        return list;
    }

    private void refresh() {
        Subscriber subscriber = getSubscriber();
        publish(subscriberLiveData, subscriber);
        publish(profileCount, getProfileList().size());
        publish(notifications, readNotifications(subscriber == null ? null : subscriber.getSubscriberId()));
    }

    private static <T> void publish(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(value);
        else liveData.postValue(value);
    }
}
