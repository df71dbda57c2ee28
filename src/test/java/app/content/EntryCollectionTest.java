/*
 * Checks the entry-set view of MultiValueMap's asMap. Each entry is a key with its whole group,
 * and removals through the view empty the group and lower totalSize. The fixture splits a1, a2, b3
 * and c4 into key and value, giving a: [1, 2], b: [3], c: [4] and a total of 4.
 */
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
        // Set before any put, so each new group is an ArrayList.
        multimap.supplier = new ArrayListSupplier();
        for (String pair : new String[]{"a1", "a2", "b3", "c4"}) multimap.put(pair.substring(0, 1), pair.substring(1));
    }

    private static Map.Entry entry(String key, String... values) {
        return new AbstractMap.SimpleEntry(key, new ArrayList<>(List.of(values)));
    }

    @Test
    public void entriesAreKeysWithTheirGroups() {
        assertEquals(ArrayList.class, multimap.groups.get("a").getClass());
        assertEquals(3, entries.size());
        assertTrue(entries.contains(entry("a", "1", "2")));
        // An entry matches only when its value equals the whole group.
        assertFalse(entries.contains(entry("a", "1")));
        assertFalse(entries.contains(null));
    }

    @Test
    public void removingAnEntryDropsItsWholeGroup() {
        List group = (List) multimap.groups.get("a");
        assertTrue(entries.remove(entry("a", "1", "2")));
        assertFalse(entries.remove(entry("a", "1", "2")));
        // The removed group is emptied in place, not just unlinked, and the total drops from 4 to
        // 2.
        assertTrue(group.isEmpty());
        assertEquals(2, multimap.totalSize);
        // Non-entries such as x are ignored; removing b leaves a total of 1.
        assertTrue(entries.removeAll(List.of(entry("b", "3"), "x")));
        assertEquals(1, multimap.totalSize);
        multimap.put("d", "5");
        // Adding d makes the total 2; keeping only d drops c and leaves 1.
        assertTrue(entries.retainAll(List.of(entry("d", "5"))));
        assertEquals(Set.of("d"), multimap.groups.keySet());
        assertEquals(1, multimap.totalSize);
        entries.clear();
        assertTrue(entries.isEmpty());
        assertEquals(0, multimap.totalSize);
    }
}
