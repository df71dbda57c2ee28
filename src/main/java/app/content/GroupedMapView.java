/*
 * A Map view of a MultiValueMap's groups: each key maps to its collection, and removals go through
 * GroupedEntryIterator so that totalSize stays correct.
 */
package app.content;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GroupedMapView extends AbstractMap {

    public final MultiValueMap multimap;
    public final Map backing;

    public GroupedMapView(MultiValueMap multimap, Map backing) {
        this.multimap = multimap;
        this.backing = backing;
    }

    @Override
    public Set entrySet() {
        return new EntryCollection(this);
    }

    @Override
    public int size() {
        // Counts keys, not values: a→[1,2] has size 1.
        return backing.size();
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    // Not AbstractMap's entrySet().clear(): EntryCollection.clear() calls back here.
    @Override
    public void clear() {
        // Removes groups one at a time through the iterator so that each removal is subtracted
        // from totalSize.
        Iterator it = new GroupedEntryIterator(this);
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
