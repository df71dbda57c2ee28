// Stand-in for media3-ui: only the members this app calls.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // stopScrubbing(canceled)
    public void oOoOoOo0O0O0oO0o(boolean canceled) {
        setPressed(false);
        invalidate();
    }
}
