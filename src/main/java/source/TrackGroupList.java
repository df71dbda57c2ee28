/*
 * A fixed array of TrackGroupItem with its length cached; get throws outside 0 to length - 1.
 */
package source;

import media.TrackGroupItem;

public class TrackGroupList {

    public final int length;
    private final TrackGroupItem[] groups;

    public TrackGroupList(TrackGroupItem... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupItem get(int index) {
        return groups[index];
    }
}
