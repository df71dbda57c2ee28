/*
 * Pairs two long values, rate and count, fixed at construction.
 */
package seek;

public class SampleTiming {

    public final long rate;
    public final long count;

    public SampleTiming(long rate, long count) {
        this.rate = rate;
        this.count = count;
    }
}
