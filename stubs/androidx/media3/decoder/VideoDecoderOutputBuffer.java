// Stand-in for androidx.media3.decoder: only the members this app calls.
package androidx.media3.decoder;

import buffers.PooledBuffer;
import decoding.BufferOwner;

public class VideoDecoderOutputBuffer extends PooledBuffer {

    public VideoDecoderOutputBuffer(BufferOwner owner) {
        super(owner);
    }
}
