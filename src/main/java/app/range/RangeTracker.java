/*
 * A sample list plus counters; status starts at -1 and the others at zero.
 */
package app.range;

import java.util.ArrayList;
import java.util.List;

// The recent speed samples, for a percentile of them.
public class RangeTracker {

    public final List<Long> segments = new ArrayList<>();
    public int status = -1;
    public int count;
    public int paused;
}
