/*
 * A FilterInputStream that only passes every call through to the wrapped stream.
 */
package streams;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SourceInputStream extends FilterInputStream {

    public SourceInputStream(InputStream in) {
        super(in);
    }
}
