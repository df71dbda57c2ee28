/*
 * Animates a view horizontally to a target left edge: settleTo starts an OverScroller run, and
 * continueSettling, called repeatedly, moves the view to each new scroller position until it
 * returns false.
 */
package drag;

import android.view.View;
import android.widget.OverScroller;

public class DragHelper {

    public final View view;
    private final OverScroller scroller;

    public DragHelper(View view) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
    }

    public void settleTo(int left) {
        scroller.startScroll(view.getLeft(), 0, left - view.getLeft(), 0);
    }

    public boolean continueSettling() {
        boolean settling = scroller.computeScrollOffset();
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        return settling;
    }
}
