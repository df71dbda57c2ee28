/*
 * Pairs an auto-complete field with its end icon and posts action id 1 for itself; onPopupChanged
 * turns the icon to follow the popup.
 */
package app.dispatch;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.fongmi.android.tv.App;

public class DropdownHolder {

    public final AutoCompleteTextView view;
    // The end icon, an arrow that points up while the popup shows.
    public final ImageView icon;
    public boolean lastShowing;

    public DropdownHolder(AutoCompleteTextView view, ImageView icon) {
        this.view = view;
        this.icon = icon;
        App.post(new ActionRunnable(this, 1));
    }

    public void onPopupChanged(boolean showing) {
        // Rotates only when showing differs from lastShowing: 180 degrees while showing, 0
        // otherwise.
        if (showing != lastShowing) icon.setRotation(showing ? 180 : 0);
    }
}
