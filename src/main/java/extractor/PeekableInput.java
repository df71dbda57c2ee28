/*
 * peekPosition counts the bytes peeked since the stream's start. advancePeekPosition reads until
 * the buffer holds that many, growing it as needed. peekFully then copies the last length of them
 * out.
 */
package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

// Peeks ahead of the read position of a stream; peeked bytes stay buffered.
public class PeekableInput {

    public int peekPosition;
    private final InputStream in;
    /**
     * Starts at 64 bytes and only grows; index 0 always holds the first byte read from the stream.
     */
    private byte[] buffer = new byte[64];
    /**
     * Count of valid bytes in buffer; it exceeds peekPosition only after a call that hit end of
     * input.
     */
    private int buffered;

    public PeekableInput(InputStream in) {
        this.in = in;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) return false;
        System.arraycopy(buffer, peekPosition - length, target, offset, length);
        return true;
    }

    // At end of input this returns false when allowed, else throws EOFException undeclared.
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        int end = peekPosition + length;
        // Example: a 64-byte buffer, peekPosition 60 and length 10 give end 70 and a new size of
        // max(70, 128) = 128.
        if (end > buffer.length) buffer = Arrays.copyOf(buffer, Math.max(end, buffer.length * 2));
        try {
            while (buffered < end) {
                int read = in.read(buffer, buffered, end - buffered);
                if (read < 0) {
                    if (allowEndOfInput) return false;
                    // Thrown inside the try, so it leaves through sneakyThrow like any read
                    // failure; peekPosition stays unchanged in both the false and the throwing
                    // case.
                    throw new EOFException();
                }
                buffered += read;
            }
        } catch (IOException e) {
            // The checked exception passes up unwrapped although the method declares none, so
            // callers must catch IOException explicitly.
            PeekableInput.<RuntimeException>sneakyThrow(e);
        }
        peekPosition = end;
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
