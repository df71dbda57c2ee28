/*
 * Makes ListBuilders sized for an expected number of elements.
 */
package app.content;

public final class ListFactory {

    public static ListBuilder newBuilder(int expectedSize) {
        return new ListBuilder(expectedSize);
    }
}
