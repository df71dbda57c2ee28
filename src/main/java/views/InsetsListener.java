/*
 * Adapts the platform insets listener. install wraps each incoming WindowInsets in an
 * InsetsSnapshot and hands the insets inside the returned snapshot back to the view.
 */
package views;

import android.view.View;

public interface InsetsListener {

    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);

    static void install(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyInsets(v, new InsetsSnapshot(insets)).impl.insets);
    }
}
