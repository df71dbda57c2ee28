// Stand-in for androidx.recyclerview: only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerLayoutParams;

public class RecyclerView extends FrameLayout {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final List<View.OnAttachStateChangeListener> childAttachStateListeners = new ArrayList<>();

    // dispatchChildDetached
    public void OoOoO0o0oO0O0O0O(View child) {
        for (View.OnAttachStateChangeListener listener : childAttachStateListeners) listener.onViewDetachedFromWindow(child);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RecyclerLayoutParams(getContext(), attrs);
    }
}
