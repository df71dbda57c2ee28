/*
 * Declares callbacks for visiting an HTML node and for ending its span, each with a position.
 */
package visitor;

import htmlnode.HtmlNode;

public interface NodeVisitor {

    void visit(HtmlNode node, int visitPos);

    void onSpanEnd(HtmlNode node, int visitPos);
}
