/*
 * Argument checks and hash-map sizing for the collection helpers.
 */
package app.content;

public final class CollectionChecks {

    public static int checkNonnegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static int capacity(int expectedSize) {
        checkNonnegative(expectedSize, "expectedSize");
        // Small sizes get one spare slot: 0 gives 1 and 2 gives 3.
        if (expectedSize < 3) return expectedSize + 1;
        // Sized so that expectedSize stays under a 0.75 load factor: 12 gives 17. Sizes of 2^30
        // and above get Integer.MAX_VALUE.
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1f);
        return Integer.MAX_VALUE;
    }

    /**
     * The key is checked first, so an entry with both key and value null reports the null key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) throw new NullPointerException("null key in entry: null=" + value);
        if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    }
}
