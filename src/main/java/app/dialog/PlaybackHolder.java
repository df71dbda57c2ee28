/*
 * Connects an adapter to a list's recycler, then posts an ActionRunnable for the holder: id 9 when
 * the object is a PlaylistHolder, otherwise 7.
 */
package app.dialog;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.list.ItemAdapter;
import app.list.ListHolder;

public class PlaybackHolder {

    public final ListHolder list;
    public final ItemAdapter owner;

    public PlaybackHolder(ListHolder list, ItemAdapter owner) {
        this.list = list;
        this.owner = owner;
        list.recycler.setAdapter(owner);
        App.post(new ActionRunnable(this, this instanceof PlaylistHolder ? 9 : 7));
    }
}
