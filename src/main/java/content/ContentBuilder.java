/*
 * Sets a link uri and extras, then builds a ContentPayload.
 */
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
