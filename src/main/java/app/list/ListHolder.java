/*
 * Keeps one CustomRecyclerView, which holders read through the recycler field.
 */
package app.list;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public class ListHolder {

    public final CustomRecyclerView recycler;

    public ListHolder(CustomRecyclerView recycler) {
        this.recycler = recycler;
    }
}
