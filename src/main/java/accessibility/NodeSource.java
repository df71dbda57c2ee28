/*
 * Getters a node gives for its source id, received content, flags and clip.
 */
package accessibility;

import android.content.ClipData;
import android.view.ContentInfo;

public interface NodeSource {

    int getSource();

    ContentInfo getContentInfo();

    int getFlags2();

    ClipData getClip2();
}
