/*
 * Holds one Session per holder, whose playbackInfo field starts null and is set and read by other
 * code.
 */
package player;

import media.PlaybackInfo;

public class PlayerHolder {

    public final Session session = new Session();

    public static class Session {

        public PlaybackInfo playbackInfo;
    }
}
