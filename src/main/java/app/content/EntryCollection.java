package app.content;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Entry view over a grouped map; each entry stands for one key and its group.
 */
public final class EntryCollection extends BaseSet {
    public final GroupedMapView map;

    public EntryCollection(GroupedMapView groupedMapView) {
        this.map = groupedMapView;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z = false;
        Collection collection = this.map.backing.entrySet();
        collection.getClass();
        try {
            // Lookups the backing set rejects by type or null count as not contained.
            z = collection.contains(obj);
        } catch (ClassCastException e2) {
        } catch (NullPointerException e3) {
        }
        return z;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new GroupedEntryIterator(this.map);
    }

    // Removes the whole group of the entry's key and keeps the total count in step.
    @Override
    public final boolean remove(Object obj) {
        // Entries not present leave the map untouched.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        Map.Entry entry2 = (Map.Entry) entry;
        MultiValueMap multimap = this.map.multimap;
        Object key = entry2.getKey();
        Map map = multimap.groups;
        map.getClass();
        Object obj2 = null;
        try {
            obj2 = map.remove(key);
        } catch (ClassCastException e2) {
        } catch (NullPointerException e3) {
        }
        Collection collection = (Collection) obj2;
        if (collection != null) {
            // The total drops by the group's size, e.g. 10 with a group of 3 becomes 7.
            int size = collection.size();
            collection.clear();
            multimap.totalSize -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // A null collection throws here rather than in the fallback.
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e2) {
            boolean z = false;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                // The result is true if any single removal succeeded.
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e2) {
            int size = collection.size();
            HashSet keys = new HashSet<>(CollectionChecks.capacity(size));
            for (Object obj : collection) {
                // Only present entries keep their keys; other objects are ignored.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    keys.add(((Map.Entry) obj).getKey());
                }
            }
            return this.map.keySet().retainAll(keys);
        }
    }

    @Override
    public final int size() {
        // Counts keys, not the total number of values.
        return this.map.backing.size();
    }
}
