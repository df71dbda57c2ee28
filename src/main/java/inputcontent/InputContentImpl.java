/*
 * Forwards each call to the platform InputContentInfo it wraps, and also exposes that object
 * untyped through getInputContentInfo.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

// The content an input method commits, as the platform (API 25+) hands it over.
public class InputContentImpl {

    private final InputContentInfo info;

    public InputContentImpl(InputContentInfo info) {
        this.info = info;
    }

    public void requestPermission() {
        // Asks for temporary read access to the content URI, which is needed before opening it.
        info.requestPermission();
    }

    public Object getInputContentInfo() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    /**
     * May be null, since an input method need not supply a link URI.
     */
    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
