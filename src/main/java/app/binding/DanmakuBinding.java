/*
 * A view binding that only returns the danmaku root view it is given.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DanmakuBinding implements ViewBinding {

    public final View rootView;

    public DanmakuBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
