/*
 * Carries a variable-length array of long keys, stored exactly as passed in.
 */
package timeline;

public class TimedEntry {

    public final long[] keys;

    public TimedEntry(long... keys) {
        this.keys = keys;
    }
}
