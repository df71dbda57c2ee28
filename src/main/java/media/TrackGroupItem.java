/*
 * Empty type for one item of a track group.
 */
package media;

public class TrackGroupItem {
}
