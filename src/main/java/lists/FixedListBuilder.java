/*
 * Collects items in an ArrayList sized by expectedSize and builds a FixedList over a fresh array,
 * so later adds never alter a list already built.
 */
package lists;

import java.util.ArrayList;

public class FixedListBuilder {

    private final ArrayList<Object> items;

    public FixedListBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public FixedListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FixedList build() {
        return new FixedList(items.toArray());
    }
}
