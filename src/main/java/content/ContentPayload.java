/*
 * Carries a clip, its source, a link uri and extras. The first constructor fills them directly and
 * leaves platform null. The second reads all four from a NodeSource and keeps it, so only payloads
 * from the second constructor can go down ContentReceivers' API 31 path.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import accessibility.NodeSource;

public class ContentPayload {

    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;
    public final NodeSource platform;

    public ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
        this.platform = null;
    }

    // API 31+: the platform's ContentInfo, seen through MultiDelegate.
    public ContentPayload(NodeSource platform) {
        this.clip = platform.getClip2();
        this.source = platform.getSource();
        this.linkUri = platform.getContentInfo().getLinkUri();
        this.extras = platform.getContentInfo().getExtras();
        this.platform = platform;
    }
}
