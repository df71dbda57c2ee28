/*
 * Turns picked uris into filesystem paths where it can.
 */
package util;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

public final class UriHelper {

    // A file URI gives its path; a document on external storage ("primary:dir/name") its place there; any other URI stays as it is.
    public static String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // The limit of 2 keeps later colons in the path, so primary:a:b gives a:b.
            String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
            // The length check drops ids with no colon. primary:Movies/a.SRT becomes the storage
            // root plus /Movies/a.SRT, while any other volume falls through to the uri string.
            if ("primary".equalsIgnoreCase(parts[0]) && parts.length == 2) return Environment.getExternalStorageDirectory() + "/" + parts[1];
        }
        return uri.toString();
    }
}
