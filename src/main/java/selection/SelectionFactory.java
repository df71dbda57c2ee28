/*
 * Declares creating a FixedList of selections from a renderer index, a stream group and an array
 * of support values.
 */
package selection;

import lists.FixedList;
import media.StreamGroup;

public interface SelectionFactory {

    FixedList createSelections(int rendererIndex, StreamGroup group, int[] support);
}
