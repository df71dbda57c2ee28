/*
 * A callback handed a child view that reports whether it handled a touch.
 */
package accessibility;

import android.view.View;

public interface ViewCommand {

    boolean onTouchEvent(View child);
}
