// Stand-in for androidx.recyclerview (RecyclerView's LayoutManager): only the members this app calls.
package androidx.recyclerview.widget;

import android.view.View;

import app.download.DownloadCallbacks;
import recycler.BoundsCheckCallback;
import recycler.RecyclerLayoutParams;

/**
 * Top-level here; in the library LayoutManager is an abstract class nested in RecyclerView.
 */
public class LayoutManager {

    public RecyclerView recyclerView;
    public int width;
    public final BoundsCheckCallback horizontalBoundCheck = new DownloadCallbacks(this);

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        width = recyclerView == null ? 0 : recyclerView.getWidth();
    }

    // The first child from the start that shows fully, or at least partly, between the paddings.
    public View findFirstVisibleChild(boolean completelyVisible) {
        int start = horizontalBoundCheck.getItemCount();
        int end = horizontalBoundCheck.getScrollRange();
        for (int i = 0; i < (recyclerView == null ? 0 : recyclerView.getChildCount()); i++) {
            View child = horizontalBoundCheck.getChildAt(i);
            int childStart = horizontalBoundCheck.getDecoratedStart(child);
            int childEnd = horizontalBoundCheck.getDecoratedEnd(child);
            if (completelyVisible ? childStart >= start && childEnd <= end : childStart < end && childEnd > start) return child;
        }
        return null;
    }

    public View getChildAt(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    /**
     * Static here but an instance method in the library; both give the left edge minus the left
     * decoration inset.
     */
    public static int getDecoratedLeft(View child) {
        return child.getLeft() - ((RecyclerLayoutParams) child.getLayoutParams()).decorInsets.left;
    }

    public static int getDecoratedRight(View child) {
        return child.getRight() + ((RecyclerLayoutParams) child.getLayoutParams()).decorInsets.right;
    }
}
