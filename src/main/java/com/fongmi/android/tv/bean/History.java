/*
 * Stores play positions by key in a local SQLite table named history, one row per key, and reads
 * them all back. Each call opens the database, creates the table if it is absent, and closes it
 * when its try block ends, so callers need no setup step or call order.
 */
package com.fongmi.android.tv.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;

public class History {

    public final String key;
    public final String name;
    public final long position;

    public History(String key, String name, long position) {
        this.key = key;
        this.name = name;
        this.position = position;
    }

    private static SQLiteDatabase open() {
        SQLiteDatabase db = App.instance.openOrCreateDatabase("history.db", 0, null);
        // key is the primary key, which is what lets saveAll's replace overwrite a key's earlier
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS history (key TEXT PRIMARY KEY, name TEXT, position INTEGER)");
        return db;
    }

    public static List<History> getAll() {
        List<History> list = new ArrayList<>();
        // The query has no ORDER BY, so rows come in no set order; an empty table gives an empty
        // list.
        try (SQLiteDatabase db = open(); Cursor cursor = db.rawQuery("SELECT key, name, position FROM history", null)) {
            while (cursor.moveToNext()) list.add(new History(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
        }
        return list;
    }

    public static void saveAll(List<History> list) {
        try (SQLiteDatabase db = open()) {
            for (History item : list) {
                ContentValues values = new ContentValues();
                values.put("key", item.key);
                values.put("name", item.name);
                values.put("position", item.position);
                // A row with the same key is replaced, so saving a key again updates its name and
                // position instead of failing.
                db.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    // The history list shows the name.
    @Override
    public String toString() {
        return name;
    }
}
