/*
 * Runs a caller's block against a connection that AppDatabase hands out, either read-only or
 * writable. With inTransaction set, the block runs between beginTransaction and endTransaction.
 * Read-only connections are closed afterwards, and writable ones are left open.
 */
package transaction;

import android.database.sqlite.SQLiteDatabase;

import database.AppDatabase;

import kotlin.jvm.functions.Function1;

public class ConnectionTask {

    private final Function1 block;
    private final AppDatabase db;
    private final boolean inTransaction;
    private final boolean readOnly;

    // parent is the continuation slot of a suspend block; a blocking run has none.
    public ConnectionTask(Object parent, Function1 block, AppDatabase db, boolean inTransaction, boolean readOnly) {
        // parent is not kept; only the block, the database and the two flags are stored.
        this.block = block;
        this.db = db;
        this.inTransaction = inTransaction;
        this.readOnly = readOnly;
    }

    public Object call() {
        SQLiteDatabase connection = db.connection(readOnly);
        try {
            if (!inTransaction) {
                return block.invoke(connection);
            }
            connection.beginTransaction();
            try {
                Object result = block.invoke(connection);
                // This line is reached only when invoke returned, so a throwing block leaves the
                // transaction unmarked and endTransaction rolls it back.
                connection.setTransactionSuccessful();
                return result;
            } finally {
                connection.endTransaction();
            }
        } finally {
            if (readOnly) {
                connection.close();
            }
        }
    }
}
