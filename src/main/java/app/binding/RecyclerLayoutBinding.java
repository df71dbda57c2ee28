/*
 * Holds the views of a layout that has an icon and a custom recycler list under a LinearLayout
 * root, and hands back that root through the ViewBinding contract.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public final class RecyclerLayoutBinding implements ViewBinding {

    // Tells which of the merged layouts this binding holds.
    public final int layoutType;
    public final LinearLayout rootView;
    public final ImageView icon;
    public final CustomRecyclerView list;

    public RecyclerLayoutBinding(LinearLayout rootView, ImageView icon, CustomRecyclerView list, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.icon = icon;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so every layoutType value, including values with no
        // case, yields rootView.
        switch (layoutType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
