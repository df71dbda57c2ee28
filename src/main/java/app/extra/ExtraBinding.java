/*
 * A ViewBinding that only wraps an already inflated root view and returns it from getRoot.
 */
package app.extra;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ExtraBinding implements ViewBinding {

    public final View rootView;

    public ExtraBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
