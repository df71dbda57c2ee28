// Stand-in for media3-ui: only the members this app calls.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopScrubbing(boolean canceled) {
        // Only unpresses and redraws, ignoring canceled; the library also ends scrubbing and
        // passes the canceled flag to its listeners.
        setPressed(false);
        invalidate();
    }
}
