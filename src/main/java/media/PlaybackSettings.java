/*
 * Empty holder passed to the settings change callback.
 */
package media;

public class PlaybackSettings {
}
