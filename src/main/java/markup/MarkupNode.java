/*
 * Tree of markup nodes walked depth-first, with the visitor told on entry to and exit from each
 * node; getData collects output through such a walk into a string.
 */
package markup;

import java.util.ArrayList;
import java.util.List;

import app.callback.dispatch.CallbackDispatcher;
import traversal.ItemClickListener;

public class MarkupNode {

    public final List<MarkupNode> children = new ArrayList<>();

    /**
     * Entry, then children at depth + 1, then exit: a root at depth 0 with one child gives
     * onItemClick(root,0), onItemClick(child,1), onItemEnd(child,1), onItemEnd(root,0).
     */
    public void traverse(ItemClickListener visitor, int depth) {
        visitor.onItemClick(this, depth);
        for (MarkupNode child : children) child.traverse(visitor, depth + 1);
        visitor.onItemEnd(this, depth);
    }

    public String getData() {
        StringBuilder builder = new StringBuilder();
        // The walk always starts at depth 0 from this node, whatever its place in a larger tree.
        traverse(new CallbackDispatcher(builder, 0), 0);
        return builder.toString();
    }
}
