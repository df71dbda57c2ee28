package app.dialog;

import app.list.ItemAdapter;
import app.view.ListBinding;

public class TrackHolder {

    public final ListBinding session;
    public final ItemAdapter tracks;

    public TrackHolder(ListBinding session, ItemAdapter tracks) {
        this.session = session;
        this.tracks = tracks;
        session.recycler.setAdapter(tracks);
    }
}
