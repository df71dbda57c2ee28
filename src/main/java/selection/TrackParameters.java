package selection;

/**
 * An empty class with no state or methods.
 */
public class TrackParameters {
}
