/*
 * Receives a start callback and an end callback for each markup node, each with the node's depth.
 */
package traversal;

import markup.MarkupNode;

public interface ItemClickListener {

    void onItemClick(MarkupNode node, int depth);

    void onItemEnd(MarkupNode node, int depth);
}
