/*
 * Creates the SQLite store for video downloads: one table whose columns match DownloadTask's
 * fields.
 */
package videodb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoDatabaseHelper extends SQLiteOpenHelper {

    public VideoDatabaseHelper(Context context) {
        // This is version 1; raising the number runs onUpgrade on existing databases.
        super(context, "video_download_info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The row id comes first: a saved task is found by a positive value in column 0.
        db.execSQL("CREATE TABLE video_download_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, video_url TEXT, mime_type TEXT, download_time INTEGER, percent REAL, task_state INTEGER, video_type INTEGER, cached_length INTEGER, total_length INTEGER, cached_ts INTEGER, total_ts INTEGER, completed INTEGER, file_name TEXT, file_path TEXT, cover_url TEXT, cover_path TEXT, video_title TEXT, group_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table, so every saved download row is lost before an empty table is
        // recreated.
        db.execSQL("DROP TABLE IF EXISTS video_download_info");
        onCreate(db);
    }
}
