/*
 * A PlaybackHolder whose construction posts action id 9 instead of 7.
 */
package app.dialog;

import app.list.ItemAdapter;
import app.list.ListHolder;

public class PlaylistHolder extends PlaybackHolder {

    public PlaylistHolder(ListHolder list, ItemAdapter owner) {
        super(list, owner);
    }
}
