/*
 * Groups several child periods under one callback. It sets a pending count equal to the number of
 * children and points every child at one shared MultiTaskHelper built from this period.
 */
package merge;

import helper.MultiTaskHelper;
import source.LoaderChild;
import source.PeriodCallback;
import source.TrackGroupList;

public class MergedPeriod implements LoaderChild {

    public final Callback callback;
    public final ChildPeriod[] children;
    public int pendingCount;
    public TrackGroupList trackGroups;

    public MergedPeriod(Callback callback, ChildPeriod... children) {
        this.callback = callback;
        this.children = children;
        // Counts children still to prepare; with no children it starts at zero.
        this.pendingCount = children.length;
        MultiTaskHelper helper = new MultiTaskHelper(this, 0);
        for (ChildPeriod child : children) {
            // All children share the same helper, replacing any callback they already had.
            child.callback = helper;
        }
    }

    /**
     * Extends PeriodCallback with a notice that the merged period is prepared.
     */
    public interface Callback extends PeriodCallback {

        void onPrepared(MergedPeriod period);
    }
}
