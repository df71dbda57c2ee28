/*
 * Wraps a view with a visible flag; setVisible records the flag and either shows the view or
 * removes it from layout with GONE.
 */
package app.dispatch;

import android.view.View;

public class Toggleable {

    public final View view;
    public boolean visible;

    public Toggleable(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
