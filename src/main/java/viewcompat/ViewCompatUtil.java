/*
 * Forwards a horizontal offset to the view's own offsetLeftAndRight.
 */
package viewcompat;

import android.view.View;

public final class ViewCompatUtil {

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
