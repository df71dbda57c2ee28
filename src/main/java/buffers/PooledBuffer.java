/*
 * A ReleasableBuffer with an optional ByteBuffer; clear resets its position and limit without
 * erasing bytes, and skips a missing buffer.
 */
package buffers;

import java.nio.ByteBuffer;

import decoding.BufferOwner;
import decoding.ReleasableBuffer;

public class PooledBuffer extends ReleasableBuffer {

    public ByteBuffer data;

    public PooledBuffer(BufferOwner owner) {
        super(owner);
    }

    public void clear() {
        if (data != null) data.clear();
    }
}
