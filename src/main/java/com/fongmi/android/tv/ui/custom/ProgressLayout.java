/*
 * A FrameLayout that switches between a content child and an empty-state child by item count. For
 * example, a count of 0 with showEmpty false hides both.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.widget.FrameLayout;

public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context) {
        super(context);
    }

    // Child 0 is the content, shown with items; child 1 the empty state, shown without, when asked.
    public void notifyItemRangeChanged(int count, boolean showEmpty) {
        getChildAt(0).setVisibility(count > 0 ? VISIBLE : GONE);
        getChildAt(1).setVisibility(count == 0 && showEmpty ? VISIBLE : GONE);
    }
}
