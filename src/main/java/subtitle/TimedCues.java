/*
 * An immutable group of cues with a start time and duration in microseconds, as collected by
 * CueList.
 */
package subtitle;

import java.util.List;

public class TimedCues {

    public final long startTimeUs;
    public final long durationUs;
    public final List cues;

    public TimedCues(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
