/*
 * Presents a grouped map view as a set of entries, passing size, emptiness, clearing and iteration
 * to that view. Membership is tested against the view's backing entry set, and cast or null errors
 * count as absent. Removing an entry drops the whole value group for its key from the multimap and
 * subtracts the group's size from totalSize. Bulk removal and retention fall back to work done
 * entry by entry when the base implementation throws UnsupportedOperationException.
 */
package app.content;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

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
    public final boolean contains(Object element) {
        // An entry of the wrong type, or one with null parts, can make the backing contains throw;
        // either case reports false instead.
        boolean contained = false;
        Collection collection = this.map.backing.entrySet();
        collection.getClass();
        try {
            contained = collection.contains(element);
        } catch (ClassCastException ignored) {
        } catch (NullPointerException ignored) {
        }
        return contained;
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
    public final boolean remove(Object element) {
        if (!contains(element)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        Objects.requireNonNull(entry);
        MultiValueMap multimap = this.map.multimap;
        Object key = entry.getKey();
        Map groups = multimap.groups;
        // Dereferences groups outside the try, so a null map fails here instead of being swallowed
        // as a NullPointerException below.
        groups.getClass();
        Object removed = null;
        try {
            removed = groups.remove(key);
        } catch (ClassCastException ignored) {
        } catch (NullPointerException ignored) {
        }
        Collection group = (Collection) removed;
        if (group != null) {
            int size = group.size();
            group.clear();
            multimap.totalSize -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e2) {
            // Fallback: removes the elements one at a time and reports whether any removal
            // succeeded.
            boolean changed = false;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                changed |= remove(it.next());
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e2) {
            // Fallback: collects the keys of argument entries that are present, then has the key
            // set retain only those keys, which drops every other key's whole group.
            int size = collection.size();
            HashSet keys = new HashSet<>(CollectionChecks.capacity(size));
            for (Object element : collection) {
                if (contains(element) && (element instanceof Map.Entry)) {
                    keys.add(((Map.Entry) element).getKey());
                }
            }
            return this.map.keySet().retainAll(keys);
        }
    }

    @Override
    public final int size() {
        return this.map.backing.size();
    }
}
