/*
 * Lets a bounds check read children by index, and read the start and end of each child's decorated
 * extent.
 */
package recycler;

import android.view.View;

public interface BoundsCheckCallback {

    View getChildAt(int index);

    // The parent's start edge.
    int getItemCount();

    // The parent's end edge.
    int getScrollRange();

    int getDecoratedStart(View view);

    int getDecoratedEnd(View view);
}
