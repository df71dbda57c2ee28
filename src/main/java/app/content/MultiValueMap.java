/*
 * A map from each key to a collection of values, with a running total of every value stored. put
 * creates a key's collection from the supplier on first use, and asMap gives a live map view whose
 * removals adjust the total.
 */
package app.content;

import java.util.Collection;
import java.util.Map;

import functions.ValueSupplier;

public class MultiValueMap {

    public final Map groups;
    /**
     * The number of values across all groups, not the number of keys.
     */
    public int totalSize;
    public ValueSupplier supplier;

    public MultiValueMap(Map groups) {
        this.groups = groups;
    }

    public boolean put(Object key, Object value) {
        Collection group = (Collection) groups.get(key);
        if (group == null) {
            // supplier must be set before the first put of a new key, or this line throws.
            group = (Collection) supplier.get();
            groups.put(key, group);
        }
        // A collection that rejects the value, such as a set that already holds it, leaves the
        // count unchanged and returns false.
        if (!group.add(value)) return false;
        totalSize++;
        return true;
    }

    public Map asMap() {
        return new GroupedMapView(this, groups);
    }
}
