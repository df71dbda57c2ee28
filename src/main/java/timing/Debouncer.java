/*
 * Holds a single delay in milliseconds, fixed at construction.
 */
package timing;

public class Debouncer {

    public final long delayMs;

    public Debouncer(long delayMs) {
        this.delayMs = delayMs;
    }
}
