/*
 * Frame layout params with an added behavior slot. They are made from XML attributes or copied
 * from another LayoutParams, and behavior starts null either way.
 */
package coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorParams extends FrameLayout.LayoutParams {

    // The child's behaviour, or null.
    public Object behavior;

    public CoordinatorParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
