/*
 * A FrameLayout whose children are shown or hidden as a group chosen by a bitmask.
 */
package app.player;

import android.content.Context;
import android.widget.FrameLayout;

public class ControlsView extends FrameLayout {

    public ControlsView(Context context) {
        super(context);
    }

    // Bit i of parts stands for child i, for example 3 for the top and bottom bars.
    public void setVisibility(int parts, boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            // With parts 5, children 0 and 2 change; 1 << i wraps at 32, so child 32 follows bit 0
            // again.
            if ((parts & (1 << i)) != 0) getChildAt(i).setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
