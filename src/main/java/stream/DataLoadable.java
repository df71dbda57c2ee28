/*
 * An empty class implementing loader.Loadable, with no members of its own.
 */
package stream;

public class DataLoadable implements loader.Loadable {
}
