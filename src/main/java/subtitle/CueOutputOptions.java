/*
 * Holds a start time in microseconds and whether all cues are output, both fixed at construction.
 */
package subtitle;

public class CueOutputOptions {

    // Long.MIN_VALUE + 1 means unset: output starts at the first event.
    public final long startTimeUs;
    public final boolean outputAllCues;

    public CueOutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
