/*
 * Wraps a slice of an int array as a fixed-size List<Integer>, boxing on get and unboxing on set.
 * AbstractList builds iteration, equality and the other read operations on get and size; add and
 * remove are not overridden.
 */
package primitives;

import java.util.AbstractList;

// A List view of array[start, end); writes go through to the array.
public class IntArrayList extends AbstractList<Integer> {

    public final int[] array;
    public final int start;
    public final int end;

    public IntArrayList(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        // The index is offset by start: with start 3, index 1 reads array[4].
        return array[start + index];
    }

    @Override
    public Integer set(int index, Integer value) {
        int old = get(index);
        // A null value throws on unboxing, after the old value has been read.
        array[start + index] = value;
        return old;
    }

    @Override
    public int size() {
        return end - start;
    }
}
