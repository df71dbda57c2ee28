/*
 * Turns a URI and its opened source stream into a parsed object, or throws ParsingFailure.
 */
package loader;

import android.net.Uri;

public interface LoadObserver {

    Object openConnection(Uri uri, streams.SourceInputStream in) throws errors.ParsingFailure;
}
