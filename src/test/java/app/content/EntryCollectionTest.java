package app.content;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class EntryCollectionTest {

    private final MultiValueMap multimap = new MultiValueMap(new HashMap());
    private final Set entries = multimap.asMap().entrySet();

    {
        multimap.supplier = new ArrayListSupplier();
        multimap.put("a", 1);
        multimap.put("a", 2);
        multimap.put("b", 3);
        multimap.put("c", 4);
    }

    private static Map.Entry entry(String key, Integer... values) {
        return new AbstractMap.SimpleEntry(key, new ArrayList<>(List.of(values)));
    }

    @Test
    public void entriesAreKeysWithTheirGroups() {
        assertEquals(ArrayList.class, multimap.groups.get("a").getClass());
        assertEquals(3, entries.size());
        assertTrue(entries.contains(entry("a", 1, 2)));
        assertFalse(entries.contains(entry("a", 1)));
        assertFalse(entries.contains(null));
    }

    @Test
    public void removeDropsTheWholeGroup() {
        List group = (List) multimap.groups.get("a");
        assertTrue(entries.remove(entry("a", 1, 2)));
        assertFalse(entries.remove(entry("a", 1, 2)));
        assertTrue(group.isEmpty());
        assertEquals(2, multimap.totalSize);
    }

    @Test
    public void bulkRemovalsKeepTheTotal() {
        assertTrue(entries.removeAll(List.of(entry("b", 3), "x")));
        assertEquals(3, multimap.totalSize);
        assertTrue(entries.retainAll(List.of(entry("a", 1, 2))));
        assertEquals(Set.of("a"), multimap.groups.keySet());
        assertEquals(2, multimap.totalSize);
        entries.clear();
        assertTrue(entries.isEmpty());
        assertEquals(0, multimap.totalSize);
    }

    @Test(expected = IllegalStateException.class)
    public void iteratorRemoveNeedsNext() {
        entries.iterator().remove();
    }
}
