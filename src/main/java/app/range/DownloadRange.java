/*
 * Wraps one RangeState, which stays fixed for the life of the range.
 */
package app.range;

public class DownloadRange {

    public final RangeState state;

    public DownloadRange(RangeState state) {
        this.state = state;
    }
}
