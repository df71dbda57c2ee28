/*
 * Supplies maps and multimaps that keep insertion order.
 */
package app.content;

import java.util.LinkedHashMap;
import java.util.Map;

import app.download.DownloadCallbacks;

// The key side of a multimap builder: keys keep their insertion order.
public class MapSource {

    public Map getMap() {
        // Returns a fresh, empty map on every call.
        return new LinkedHashMap();
    }

    public NodeTree arrayListValues() {
        return new DownloadCallbacks(this).createNodeTree();
    }
}
