/*
 * Opens one app-private SQLite database and serves it for writes, along with fresh read-only
 * connections, a main-thread check and the current thread's transaction state.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class AppDatabase {

    // Per thread: the id of the suspending transaction whose context the thread carries, or null.
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();
    private final SQLiteDatabase db;

    /**
     * Context.openOrCreateDatabase places the file in the app's private database directory and
     * creates it if it is missing.
     */
    public AppDatabase(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    /**
     * A read-only request opens a new SQLiteDatabase on the same file on every call, and the
     * caller must close it; a write request gets the single shared db.
     */
    public SQLiteDatabase connection(boolean readOnly) {
        return readOnly ? SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY) : db;
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may lock the UI for a long period of time.");
        }
    }

    // Opened through android.database.sqlite, where suspending transactions are tracked per thread.
    public boolean hasCoroutineScope() {
        return true;
    }

    /**
     * Only the shared write connection is consulted, never a read-only one.
     */
    public boolean inTransaction() {
        return db.inTransaction();
    }
}
