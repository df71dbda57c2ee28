/*
 * Implemented by CueTimeline; getEventTime takes indices from 0 to getEventCount() - 1.
 */
package subtitle;

import java.util.List;

// A parsed subtitle seen as its sorted event times and the cues shown at a time.
public interface SubtitleEvents {

    int getNextEventIndex(long timeUs);

    int getEventCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}
