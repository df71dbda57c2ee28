/*
 * Stretches a window to full width with content height and turns off the contrast scrim behind the
 * navigation bar.
 */
package app.util;

import android.view.ViewGroup;
import android.view.Window;

public class WindowUtils {

    public static void configureWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setNavigationBarContrastEnforced(false);
    }
}
