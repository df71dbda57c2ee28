/*
 * Wraps a given view in a CompatDialog owned by the app's current activity, with window placement
 * depending on kind.
 */
package dialogs;

import android.view.Gravity;
import android.view.View;

import app.compat.CompatDialog;
import com.fongmi.android.tv.App;

public class PopupDialog {

    public final CompatDialog dialog;

    public PopupDialog(View view, int kind) {
        dialog = new CompatDialog(App.instance.activity);
        dialog.setView(view);
        // Kind 2 floats in a corner over the screen.
        if (kind == 2) dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.END);
    }
}
