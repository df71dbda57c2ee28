/*
 * Records selected positions in a TreeSet, so they iterate in ascending order.
 */
package selection;

import java.util.Set;
import java.util.TreeSet;

public class SelectionModel {

    // 1 is single choice, as ListView.CHOICE_MODE_SINGLE.
    public final int mode;
    public final Set<Integer> selected = new TreeSet<>();

    public SelectionModel(int mode) {
        this.mode = mode;
    }

    public void select(int position) {
        if (mode == 1) {
            // Single mode clears first, keeping only the latest position. Other modes keep adding,
            // and selecting the same position twice stores it once.
            selected.clear();
        }
        selected.add(position);
    }
}
