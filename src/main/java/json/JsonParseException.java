/*
 * Checked exception with a message and cause, built by JsonTokener with its position.
 */
package json;

public class JsonParseException extends Exception {

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
