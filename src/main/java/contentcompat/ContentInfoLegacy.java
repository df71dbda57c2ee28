/*
 * Immutable record of a content uri, its description, a link uri and two extra values, all set
 * once in the constructor.
 */
package contentcompat;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoLegacy {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int extra;
    public final boolean extraFlag;

    public ContentInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int extra, boolean extraFlag) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.extra = extra;
        this.extraFlag = extraFlag;
    }
}
