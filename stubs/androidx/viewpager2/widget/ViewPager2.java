// Stand-in for androidx.viewpager2: only the members this app calls.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pager.PageAccessibility;

public class ViewPager2 extends FrameLayout {

    public boolean mUserInputEnabled = true;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PageAccessibility(this);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // Each child view is a page.
    public void setCurrentItemInternal(int item) {
        // Clamps the index and toggles child visibility, whereas the library scrolls an internal
        // RecyclerView.
        currentItem = Math.max(0, Math.min(item, getChildCount() - 1));
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
    }
}
