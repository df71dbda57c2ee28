/*
 * Opens or creates the database at path on the first getDatabase call and returns that same
 * instance afterwards; synchronized, so racing first calls open it once.
 */
package dbhelper;

import android.database.sqlite.SQLiteDatabase;

public class OpenHelper {

    public final String path;
    private SQLiteDatabase database;

    public OpenHelper(String path) {
        this.path = path;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) database = SQLiteDatabase.openOrCreateDatabase(path, null);
        return database;
    }
}
