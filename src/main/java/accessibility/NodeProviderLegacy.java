/*
 * Answers the platform's accessibility queries for virtual child views by forwarding each one to a
 * MultiDelegate. Node lookups come back as NodeInfo wrappers and are unwrapped to the platform
 * node, while actions are forwarded unchanged. The provider holds no state of its own beyond the
 * source, so every answer reflects the source at the moment of the call.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.content.MultiDelegate;

public class NodeProviderLegacy extends AccessibilityNodeProvider {

    public final MultiDelegate source;

    public NodeProviderLegacy(MultiDelegate source) {
        this.source = source;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // The virtual view id goes to the source unchanged; when the source has no item for that
        // id, the platform receives null.
        return unwrap(source.getItem(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(source.findFocusedItem(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return source.performAction(virtualViewId, action, arguments);
    }

    /**
     * Null stays null, so a missing item or a missing focus reaches the platform as "no node"
     * rather than as an exception.
     */
    private static AccessibilityNodeInfo unwrap(NodeInfo node) {
        return node == null ? null : node.info;
    }
}
