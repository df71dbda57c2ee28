/*
 * Maps files to content uris and back: getUri puts a file's absolute path into the uri path, and
 * openFile turns that path back into a descriptor. getType guesses the MIME type from the file
 * extension, and the table operations do nothing.
 */
package util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

// Serves the app's files to viewers as content:// uris, read-only, to those granted the uri.
public class FileProvider extends ContentProvider {

    public static Uri getUri(File file) {
        // The authority is fixed here, so it must match the one the provider is registered under
        // for resolvers to reach it.
        return new Uri.Builder().scheme("content").authority("com.qianxsj.android.tw.files").path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        // There is nothing to set up, so loading always succeeds.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.getLastPathSegment()));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // mode is ignored, so even a write request gets a read-only descriptor; a missing file
        // throws FileNotFoundException.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // There is no table: queries return null, and insert, delete and update report that
        // nothing changed.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
