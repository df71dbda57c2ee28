/*
 * Wraps platform WindowInsets; isConsumed reports the wrapped insets' consumed flag.
 */
package viewcompat;

import android.view.WindowInsets;

public class InsetsImpl {

    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
