/*
 * A view binding over an existing controls root; it creates no views.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ControlsBinding implements ViewBinding {

    public final View rootView;

    public ControlsBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
