/*
 * An empty marker interface, passed to PeriodCallback.
 */
package source;

public interface LoaderChild {
}
