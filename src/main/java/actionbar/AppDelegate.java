/*
 * Tells the window's callback that an action menu panel has closed, using a flag so that a nested
 * call made during that notification is ignored.
 */
package actionbar;

import android.view.Window;

import menu.ActionMenu;

public class AppDelegate {

    public final Window window;
    private boolean closingActionMenu;

    public AppDelegate(Window window) {
        this.window = window;
    }

    public void closePanel(ActionMenu menu) {
        // If onPanelClosed leads back into closePanel, this re-entrant call returns at once
        // instead of notifying the callback a second time.
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
