/*
 * An ItemGroup under its own type, holding the same list and selection.
 */
package app.item;

import java.util.List;

public class ItemSelection extends ItemGroup {

    public ItemSelection(List<Object> items, Object selected) {
        super(items, selected);
    }
}
