/*
 * Keeps a toolbar, wrapped in a DecorToolbar, together with the window callback it reports to.
 */
package actionbar;

import android.view.Window;
import android.widget.Toolbar;

public class ToolbarBar {

    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarBar(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    /**
     * Holds only the toolbar it wraps.
     */
    public static class DecorToolbar {

        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
