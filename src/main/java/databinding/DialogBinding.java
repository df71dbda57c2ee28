/*
 * Groups a dialog's root layout, its description text view and an int kind, all fixed at
 * construction.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogBinding {

    public final LinearLayout root;
    public final TextView desc;
    public final int kind;

    public DialogBinding(LinearLayout root, TextView desc, int kind) {
        this.root = root;
        this.desc = desc;
        this.kind = kind;
    }
}
