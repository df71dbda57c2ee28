/*
 * One child of a merged period: it stores its track groups once prepared and reports preparation
 * and loading requests to a shared helper.
 */
package merge;

import helper.MultiTaskHelper;
import source.LoaderChild;
import source.TrackGroupList;

public class ChildPeriod implements LoaderChild {

    public MultiTaskHelper callback;
    public TrackGroupList trackGroups;

    public void ensurePrepared() {
        // Only onPrepared sets trackGroups, so this throws until the child has reported in.
        if (trackGroups == null) {
            throw new IllegalStateException("Child period is not prepared");
        }
    }

    /**
     * callback must be set first, as MergedPeriod's constructor does, or this throws
     * NullPointerException after storing the groups.
     */
    public void onPrepared(TrackGroupList trackGroups) {
        this.trackGroups = trackGroups;
        callback.onChildPrepared();
    }

    public void requestContinueLoading() {
        callback.onContinueLoadingRequested(this);
    }
}
