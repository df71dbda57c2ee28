/*
 * A checked exception carrying a message and a cause; the cause may be null.
 */
package app.load;

public class LoadError extends Exception {

    public LoadError(String message, Throwable cause) {
        super(message, cause);
    }
}
