/*
 * Wraps platform insets in an InsetsImpl and reads the top system window inset from them.
 */
package viewcompat;

import android.view.WindowInsets;

public class WindowInsetsHolder {

    public final InsetsImpl impl;

    public WindowInsetsHolder(WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    public int getSystemWindowInsetTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode both go to the wrapped insets, so two holders over equal insets are
        // equal and hash alike. This also holds for a holder and an InsetsSnapshot.
        return o instanceof WindowInsetsHolder && impl.insets.equals(((WindowInsetsHolder) o).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}
