/*
 * Empty holder passed to the playback info change callback.
 */
package media;

public class PlaybackInfo {
}
