/*
 * A FixedListBuilder made with an expected size.
 */
package app.content;

import lists.FixedListBuilder;

public class ListBuilder extends FixedListBuilder {

    public ListBuilder(int expectedSize) {
        super(expectedSize);
    }
}
