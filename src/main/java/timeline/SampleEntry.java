/*
 * Pairs a sample time with its bytes; both fields are fixed when the entry is built.
 */
package timeline;

public class SampleEntry {

    public final long timeUs;
    public final byte[] data;

    public SampleEntry(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
