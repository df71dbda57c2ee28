/*
 * Wraps a single platform accessibility node so it can be passed around as one value.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {

    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
