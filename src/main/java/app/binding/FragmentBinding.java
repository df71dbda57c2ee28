/*
 * Anything that can hand back its root view.
 */
package app.binding;

import android.view.View;

public interface FragmentBinding {

    View getRoot();
}
