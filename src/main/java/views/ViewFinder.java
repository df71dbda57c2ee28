/*
 * Looks up a view by id below a root view.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {

    // Searches the children of root, not root itself.
    public static View findChild(View root, int id) {
        // A plain View has no children, so it yields null.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child's findViewById checks the child and its subtree; children are tried in
            // index order, and the first match wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
