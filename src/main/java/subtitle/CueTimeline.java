/*
 * The constructor sorts all span boundaries and drops duplicates to form events. getNextEventIndex
 * binary-searches events, and getCues scans every span for those covering a time. spans needs two
 * entries per cue.
 */
package subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Cues that each show from spans[2i] until spans[2i + 1], as a subtitle parser builds them.
public class CueTimeline implements SubtitleEvents {

    private final List cues;
    private final long[] spans;
    private final long[] events;

    public CueTimeline(List cues, long[] spans) {
        this.cues = cues;
        this.spans = spans;
        // Cloned so that sorting leaves spans in cue order, as getCues needs.
        long[] sorted = spans.clone();
        Arrays.sort(sorted);
        int count = 0;
        // Compacts in place: sorted 0,0,5,5,9 becomes 0,5,9 with count 3.
        for (long time : sorted) {
            if (count == 0 || sorted[count - 1] != time) {
                sorted[count++] = time;
            }
        }
        events = Arrays.copyOf(sorted, count);
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        int index = Arrays.binarySearch(events, timeUs);
        // An exact hit moves past it and a miss takes the insertion point; with events 0,5,9, time
        // 0 and time 3 both give 1.
        index = index < 0 ? ~index : index + 1;
        // -1 means there is no event after timeUs, as for time 9 or later.
        return index < events.length ? index : -1;
    }

    @Override
    public int getEventCount() {
        return events.length;
    }

    @Override
    public long getEventTime(int index) {
        return events[index];
    }

    @Override
    public List getCues(long timeUs) {
        List shown = new ArrayList();
        for (int i = 0; i < cues.size(); i++) {
            // Start is inclusive and end exclusive, so at time 5 a cue from 0 to 5 is gone and one
            // from 5 to 9 shows.
            if (spans[2 * i] <= timeUs && timeUs < spans[2 * i + 1]) {
                shown.add(cues.get(i));
            }
        }
        return shown;
    }
}
