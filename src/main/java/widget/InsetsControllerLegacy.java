/*
 * Pairs a view with an int kind; both are fixed at construction, unlike InsetsControllerApi30.
 */
package widget;

import android.view.View;

public class InsetsControllerLegacy {

    public final View view;
    public final int kind;

    public InsetsControllerLegacy(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
