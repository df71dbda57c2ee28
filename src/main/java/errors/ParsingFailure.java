/*
 * IOException for input that could not be parsed; malformed is a factory that does exactly what
 * the constructor does.
 */
package errors;

import java.io.IOException;

public class ParsingFailure extends IOException {

    public ParsingFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParsingFailure malformed(String message, Throwable cause) {
        return new ParsingFailure(message, cause);
    }
}
