/*
 * Runs a query for a uri with a projection and selection arguments; close releases it.
 */
package contracts;

import android.database.Cursor;
import android.net.Uri;

public interface QueryWrapper {

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
