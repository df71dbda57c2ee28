/*
 * A list that is also a CueSink: each accept appends, so it keeps every TimedCues given to it.
 */
package subtitle;

import callback.CueSink;

import java.util.ArrayList;

// Collects the timed cue spans in the order they are output.
public class CueList extends ArrayList<TimedCues> implements CueSink {

    @Override
    public void accept(TimedCues cues) {
        add(cues);
    }
}
