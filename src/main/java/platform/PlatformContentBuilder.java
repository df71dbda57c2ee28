/*
 * Adapts the platform ContentInfo.Builder to ContentBuilder. Clip and source are fixed at
 * construction, the link URI and extras are set through the adapter, and build wraps the result in
 * a ContentPayload via MultiDelegate.
 */
package platform;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import app.content.MultiDelegate;
import content.ContentBuilder;
import content.ContentPayload;

public class PlatformContentBuilder implements ContentBuilder {

    private final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentPayload build() {
        // Each call builds a new ContentInfo from the builder's current settings, so it can be
        // called again after further changes.
        return new ContentPayload(new MultiDelegate(builder.build()));
    }
}
