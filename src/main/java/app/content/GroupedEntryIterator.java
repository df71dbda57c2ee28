/*
 * Walks a GroupedMapView, yielding each key paired with its live value collection. remove drops
 * the whole group and keeps the multimap's totalSize correct.
 */
package app.content;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class GroupedEntryIterator implements Iterator {

    private final Iterator<Map.Entry> backing;
    private final MultiValueMap multimap;
    /**
     * The group returned by the last call to next; null before the first next and after a remove.
     */
    private Collection group;

    public GroupedEntryIterator(GroupedMapView view) {
        this.backing = view.backing.entrySet().iterator();
        this.multimap = view.multimap;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = backing.next();
        group = (Collection) entry.getValue();
        // The entry is immutable, so setValue throws, but the group inside it is the live
        // collection.
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), group);
    }

    @Override
    public void remove() {
        // A second remove without another next fails here because group was reset to null.
        if (group == null) throw new IllegalStateException("next() was not called");
        backing.remove();
        // Example: with a→[1,2] and b→[3], totalSize is 3; removing a brings it to 1. The group is
        // then cleared, so anyone still holding it sees it empty.
        multimap.totalSize -= group.size();
        group.clear();
        group = null;
    }
}
