// Stand-in for androidx.recyclerview: only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import recycler.RecyclerLayoutParams;

/**
 * Extends FrameLayout and lays out rows itself; the library class extends ViewGroup and leaves
 * layout to its LayoutManager.
 */
public class RecyclerView extends FrameLayout {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No listener is ever attached here.
    public void dispatchChildDetached(View child) {
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RecyclerLayoutParams(getContext(), attrs);
    }

    public void setAdapter(Adapter adapter) {
        adapter.list = this;
        adapter.notifyDataSetChanged();
    }

    // Rows stand top to bottom; the row at position is scrolled to the top.
    public void scrollToPosition(int position) {
        // Only rows already added can be reached, and an index out of range does nothing; the
        // library asks its layout manager to scroll.
        if (position >= 0 && position < getChildCount()) scrollTo(0, getChildAt(position).getTop());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            row.layout(0, y, row.getMeasuredWidth(), y += row.getMeasuredHeight());
        }
    }

    public abstract static class Adapter {

        private RecyclerView list;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        // No recycling: every row is made again.
        public void notifyDataSetChanged() {
            if (list == null) return;
            list.removeAllViews();
            for (int i = 0; i < getItemCount(); i++) {
                ViewHolder holder = onCreateViewHolder(list, 0);
                onBindViewHolder(holder, i);
                list.addView(holder.itemView);
            }
        }
    }

    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
