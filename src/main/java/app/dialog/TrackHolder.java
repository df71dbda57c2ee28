/*
 * Attaches the track adapter to the session list's recycler, then posts an ActionRunnable with id
 * 13 for itself; the adapter is set before the post.
 */
package app.dialog;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.list.ItemAdapter;
import app.view.ListBinding;

public class TrackHolder {

    public final ListBinding session;
    public final ItemAdapter tracks;

    public TrackHolder(ListBinding session, ItemAdapter tracks) {
        this.session = session;
        this.tracks = tracks;
        session.recycler.setAdapter(tracks);
        App.post(new ActionRunnable(this, 13));
    }
}
