/*
 * peek reads one character ahead and caches it, next consumes it and moves the line and column,
 * and createException adds them to an error message.
 */
package json;

import java.io.IOException;
import java.io.Reader;

// Reads characters one at a time and keeps the line and column for error messages.
public class JsonTokener {

    private final Reader reader;
    private int line = 1;
    private int column;
    /**
     * -2 means nothing is cached, since read returns -1 at the end of input and 0 to 65535
     * otherwise.
     */
    private int peeked = -2;

    public JsonTokener(Reader reader) {
        this.reader = reader;
    }

    public int peek() throws JsonParseException {
        if (peeked == -2) {
            try {
                peeked = reader.read();
            } catch (IOException e) {
                // An IOException from the reader becomes a JsonParseException carrying the current
                // position.
                throw createException("Read failed: " + e.getMessage(), true, e);
            }
        }
        return peeked;
    }

    public int next() throws JsonParseException {
        int c = peek();
        peeked = -2;
        if (c == '\n') {
            line++;
            column = 0;
        } else if (c != -1) {
            column++;
        }
        return c;
    }

    public JsonParseException createException(String message, boolean withPosition, Throwable cause) {
        return new JsonParseException(withPosition ? message + " at line " + line + " column " + column : message, cause);
    }
}
