/*
 * Holds the views of a screen with a toolbar, a progress layout and a recycler list inside a
 * LinearLayoutCompat root. The constructor fills the public final fields once, and callers then
 * read them directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding implements ViewBinding {

    // Tells which of the merged layouts this binding holds.
    public final int layoutType;
    public final LinearLayoutCompat rootView;
    public final ProgressLayout progress;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;

    public ToolbarListBinding(LinearLayoutCompat rootView, ProgressLayout progress, RecyclerView list, MaterialToolbar toolbar, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Every layoutType value lands on rootView here, so the tag never changes the returned
        // root. Callers can still read it through the public field.
        switch (layoutType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
