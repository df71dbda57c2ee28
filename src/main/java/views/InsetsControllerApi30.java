/*
 * Pairs a view with an int kind; the view field can be reassigned later.
 */
package views;

import android.view.View;

public class InsetsControllerApi30 {

    public View view;
    public final int kind;

    public InsetsControllerApi30(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
