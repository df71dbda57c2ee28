/*
 * A list of items together with the one currently selected; the list is kept as passed in, and the
 * selection can be replaced.
 */
package app.item;

import java.util.List;

public class ItemGroup {

    public final List<Object> items;
    public Object selected;

    public ItemGroup(List<Object> items, Object selected) {
        this.items = items;
        this.selected = selected;
    }

    public List<Object> getItems() {
        return items;
    }

    public Object getSelected() {
        return selected;
    }
}
