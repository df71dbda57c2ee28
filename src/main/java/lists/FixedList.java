/*
 * Read-only List over an object array it does not copy; get casts unchecked, so a wrong element
 * type fails only where the caller uses the element.
 */
package lists;

import java.util.AbstractList;

public class FixedList<E> extends AbstractList<E> {

    private final Object[] items;

    public FixedList(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
