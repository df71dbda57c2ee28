/*
 * Empty holder passed to the track change callback.
 */
package media;

public class TrackSet {
}
