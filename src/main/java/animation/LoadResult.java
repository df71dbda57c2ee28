/*
 * The outcome of a composition load: a value or an exception.
 */
package animation;

public class LoadResult {

    // The parsed composition, or null when parsing failed.
    public final Object value;
    /**
     * The cause of the failure; null when value holds a composition.
     */
    public final Throwable exception;

    public LoadResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
