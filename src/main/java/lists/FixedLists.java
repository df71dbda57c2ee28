/*
 * Returns a new FixedListBuilder, constructed with 4, on every call.
 */
package lists;

public final class FixedLists {

    public static FixedListBuilder builder() {
        return new FixedListBuilder(4);
    }
}
