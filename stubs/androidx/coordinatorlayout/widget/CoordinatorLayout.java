// Stand-in for androidx.coordinatorlayout: only the members this app calls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.download.DownloadCallbacks;
import coordinator.CoordinatorParams;
import viewcompat.InsetsListener;
import viewcompat.WindowInsetsHolder;

/**
 * Extends FrameLayout, so children are placed by plain frame layout; the library class extends
 * ViewGroup and places children through their behaviors.
 */
public class CoordinatorLayout extends FrameLayout {

    public WindowInsetsHolder lastInsets;
    // Draw the status bar background: the top inset is above 0
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetsListener listener = new DownloadCallbacks(this);
        setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsHolder(insets)).impl.insets);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new CoordinatorParams(super.generateDefaultLayoutParams());
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CoordinatorParams(getContext(), attrs);
    }
}
