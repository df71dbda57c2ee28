/*
 * Describes one incoming sample by its tag, its bytes, how many of them count, and its time.
 */
package timeline;

public class TimedSample {

    public final long tag;
    public final byte[] data;
    public final int count;
    public final long timeUs;

    public TimedSample(long tag, byte[] data, int count, long timeUs) {
        this.tag = tag;
        this.data = data;
        this.count = count;
        this.timeUs = timeUs;
    }
}
