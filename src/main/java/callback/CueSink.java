/*
 * Takes one batch of timed subtitle cues.
 */
package callback;

import subtitle.TimedCues;

public interface CueSink {

    void accept(TimedCues cues);
}
