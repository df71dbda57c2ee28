/*
 * An empty type; AudioOutput.release passes one along with each track.
 */
package audio;

public class TrackConfig {
}
