/*
 * Adds nothing to ListHolder; it only passes the recycler view on.
 */
package app.view;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import app.list.ListHolder;

public class ListBinding extends ListHolder {

    public ListBinding(CustomRecyclerView recycler) {
        super(recycler);
    }
}
