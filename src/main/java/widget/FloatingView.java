/*
 * A frame layout that can hide itself after a delay and holds a popup dialog reference.
 */
package widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.fongmi.android.tv.App;

import dialogs.PopupDialog;

public class FloatingView extends FrameLayout {

    public PopupDialog popup;
    /**
     * There is one runnable per view, so repeated hideLater calls post the same task. GONE, unlike
     * INVISIBLE, also takes the view out of the layout.
     */
    public final Runnable hideTask = () -> setVisibility(GONE);

    public FloatingView(Context context) {
        super(context);
    }

    public void hideLater(long delayMs) {
        App.postDelayed(hideTask, delayMs);
    }
}
