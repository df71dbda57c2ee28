/*
 * Adapts an Android SQLiteDatabase to the sqlite.DbConnection type by holding it.
 */
package dbadapter;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseConnection implements sqlite.DbConnection {

    public final SQLiteDatabase db;

    public DatabaseConnection(SQLiteDatabase db) {
        this.db = db;
    }
}
