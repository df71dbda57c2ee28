/*
 * Immutable pair of a lookup status code and the Uri that goes with it.
 */
package font;

import android.net.Uri;

public class FontResult {

    // 0 ok, 1 not found, 2 unavailable, 3 malformed query.
    public final int statusCode;
    public final Uri uri;

    public FontResult(int statusCode, Uri uri) {
        this.statusCode = statusCode;
        this.uri = uri;
    }
}
