/*
 * A multimap that stores each key's values in a list.
 */
package app.content;

import java.util.Map;

// A list multimap: each key's values go into a list from the supplier.
public class NodeTree extends MultiValueMap {

    public NodeTree(Map map) {
        super(map);
    }
}
