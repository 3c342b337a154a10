package com.api.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's SQLite database: the signed-in subscriber, its profiles and its notifications. */
public class DbHelper extends SQLiteOpenHelper {

    static final String TABLE_SUBSCRIBER = "subscriber";
    static final String TABLE_PROFILE = "profile";
    static final String TABLE_NOTIFICATION = "notification";

    public DbHelper(Context context) {
        super(context, "vlive.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SUBSCRIBER + " (subscriberid TEXT PRIMARY KEY, data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_PROFILE + " (profileid TEXT PRIMARY KEY, subscriberid TEXT, data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATION + " (notificationid INTEGER PRIMARY KEY, subscriberid TEXT,"
                + " notificationdate INTEGER, data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBSCRIBER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROFILE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
        onCreate(db);
    }
}
