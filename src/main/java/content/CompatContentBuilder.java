/*
 * Collects a clip, a source, a link uri and extras, and build makes a ContentPayload from them.
 * clip and source are set through public fields, the other two through setters, and any value left
 * unset goes in as null or 0.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class CompatContentBuilder implements ContentBuilder {

    public ClipData clip;
    public int source;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(clip, source, linkUri, extras);
    }
}
