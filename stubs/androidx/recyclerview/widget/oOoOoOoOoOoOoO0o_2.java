// Stand-in for androidx.recyclerview (shrunk LayoutManager): only the members this app calls.
package androidx.recyclerview.widget;

import android.view.View;

import app.download.DownloadCallbacks;
import recycler.BoundsCheckCallback;
import recycler.RecyclerLayoutParams;

public class oOoOoOoOoOoOoO0o_2 {

    public RecyclerView recyclerView;
    // The RecyclerView's width
    public int OoOoOo0O0Oo0o0oO;
    public final BoundsCheckCallback horizontalBoundCheck = new DownloadCallbacks(this);

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        OoOoOo0O0Oo0o0oO = recyclerView == null ? 0 : recyclerView.getWidth();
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

    // getChildAt
    public View OoOo0OoO0OoO0oO0(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    // getPaddingLeft
    public int OoOo0O0oOo0Oo0o0() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    // getPaddingRight
    public int OoOoO0oOoO0O0OoO() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    // getDecoratedLeft
    public static int OoO0oOoO0o0OoOo0(View child) {
        return child.getLeft() - ((RecyclerLayoutParams) child.getLayoutParams()).decorInsets.left;
    }

    // getDecoratedRight
    public static int OoOo0o0oOoO0oOo0(View child) {
        return child.getRight() + ((RecyclerLayoutParams) child.getLayoutParams()).decorInsets.right;
    }
}
