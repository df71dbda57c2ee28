/*
 * FrameLayout layout params extended with a per-child Rect. Both constructors defer to
 * FrameLayout's own: one reads XML attributes, the other copies another params object.
 */
package recycler;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RecyclerLayoutParams extends FrameLayout.LayoutParams {

    // The item decorations' insets around the child.
    public final Rect decorInsets = new Rect();

    public RecyclerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
