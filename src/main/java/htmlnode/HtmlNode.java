/*
 * Tree node that links each child to its parent through target, finds its next sibling by scanning
 * the parent's children, and walks its subtree depth-first with a visitor.
 */
package htmlnode;

import java.util.List;

import markup.MarkupNode;
import visitor.NodeVisitor;

public abstract class HtmlNode extends MarkupNode {

    // The parent node, or null for a root.
    public HtmlNode target;

    public HtmlNode add(HtmlNode child) {
        child.target = this;
        children.add(child);
        // Returns the parent rather than the child, so chained add calls attach siblings.
        return this;
    }

    public HtmlNode nextSibling() {
        if (target == null) return null;
        List<MarkupNode> siblings = target.children;
        int index = siblings.indexOf(this) + 1;
        return index < siblings.size() ? (HtmlNode) siblings.get(index) : null;
    }

    public void traverse(NodeVisitor visitor, int depth) {
        visitor.visit(this, depth);
        // Every child is cast to HtmlNode, so children must hold only HtmlNode instances.
        for (MarkupNode child : children) ((HtmlNode) child).traverse(visitor, depth + 1);
        // Runs after all the children, so a visitor can close whatever visit opened.
        visitor.onSpanEnd(this, depth);
    }
}
