/*
 * IOException with a fixed message for a stream that ended before the bytes it needed.
 */
package imageheader;

import java.io.IOException;

public class EndOfFileException extends IOException {

    public EndOfFileException() {
        super("Unexpected end of stream");
    }
}
