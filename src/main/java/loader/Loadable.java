/*
 * Marker type for anything a loader loads; it declares no methods.
 */
package loader;

public interface Loadable {
}
