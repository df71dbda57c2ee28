package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class ContentPayload {

    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;
    public final ContentInfo info;

    public ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
        this.info = null;
    }

    public ContentPayload(ContentInfo info) {
        this.clip = info.getClip();
        this.source = info.getSource();
        this.linkUri = info.getLinkUri();
        this.extras = info.getExtras();
        this.info = info;
    }
}
