package imageheader;

import java.io.IOException;

/**
 * Reads unsigned bytes and shorts, fills buffers and skips ahead; every call may throw
 * IOException.
 */
public interface ByteReader {

    short readUnsignedByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int read(byte[] buffer, int length) throws IOException;

    long skip(long total) throws IOException;
}
