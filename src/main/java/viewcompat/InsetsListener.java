/*
 * Declares a listener that receives and returns wrapped window insets for a view.
 */
package viewcompat;

import android.view.View;

public interface InsetsListener {

    WindowInsetsHolder onApplyWindowInsets(View v, WindowInsetsHolder insets);
}
