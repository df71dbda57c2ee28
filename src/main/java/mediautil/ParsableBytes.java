/*
 * Callers fill the fixed-size public array directly, then set or skip the cursor and read unsigned
 * integers that advance it byte by byte. The cursor starts at 0 and is never bounds-checked beyond
 * the array's own indexing.
 */
package mediautil;

// A byte array read big-endian from a position.
public class ParsableBytes {

    public final byte[] data;
    private int position;

    public ParsableBytes(int limit) {
        data = new byte[limit];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int n) {
        position += n;
    }

    public int readUnsignedInt24() {
        // Java evaluates operands left to right, so bytes come in order: 01 02 03 reads as
        // 0x010203 = 66051.
        return (next() << 16) | (next() << 8) | next();
    }

    // Four bytes of seven bits each.
    public int readSynchSafeInt() {
        // Bytes 00 00 02 01 give (2 << 7) | 1 = 257.
        return (next() << 21) | (next() << 14) | (next() << 7) | next();
    }

    private int next() {
        // Masking turns a signed byte into 0 to 255; reading past the end throws
        // ArrayIndexOutOfBoundsException.
        return data[position++] & 0xFF;
    }
}
