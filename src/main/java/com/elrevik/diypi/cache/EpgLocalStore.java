/*
 * Caches programme-guide JSON in an SQLite table keyed by channel and date, with one row per pair.
 * get returns the stored text or null, and set inserts or overwrites that pair's row.
 */
package com.elrevik.diypi.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地 EPG 缓存：每个频道每天一份节目单 JSON
 */
public class EpgLocalStore extends SQLiteOpenHelper {
    private static final String TABLE = "epg";

    public EpgLocalStore(Context context) {
        super(context, "epg.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key is what lets set replace a row instead of adding a duplicate.
        db.execSQL("CREATE TABLE " + TABLE + " (channel TEXT NOT NULL, date TEXT NOT NULL, json TEXT, PRIMARY KEY (channel, date))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @return 缓存的节目单，没有时为null
     */
    public String get(String channel, String date) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"json"},
                "channel = ? AND date = ?", new String[]{channel, date}, null, null, null)) {
            // The key allows at most one match.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void set(String channel, String date, String json) {
        ContentValues values = new ContentValues();
        values.put("channel", channel);
        values.put("date", date);
        values.put("json", json);
        // With CONFLICT_REPLACE, an existing row for the same channel and date is removed before
        // this row is inserted.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
