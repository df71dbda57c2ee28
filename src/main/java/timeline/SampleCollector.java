/*
 * Keeps two sample lists that callers fill; only emit appends to output.
 */
package timeline;

import java.util.ArrayList;
import java.util.List;

public class SampleCollector {

    public final List<SampleEntry> entries = new ArrayList<>();
    public final List<SampleEntry> output = new ArrayList<>();
    /**
     * Starts one above Long.MIN_VALUE until a caller sets a real start time.
     */
    public long startTimeUs = -9223372036854775807L;

    public void emit(SampleEntry entry) {
        output.add(entry);
    }
}
