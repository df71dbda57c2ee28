// Stand-in for androidx.media3 (AV1 decoder extension): only the members this app calls.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import app.callback.dispatch.CallbackDispatcher;
import buffers.BufferPool;
import buffers.PooledBuffer;

public class Gav1Decoder extends BufferPool {

    @Override
    protected PooledBuffer create() {
        return new VideoDecoderOutputBuffer(new CallbackDispatcher(this, 6));
    }

    public void releaseOutputBuffer(VideoDecoderOutputBuffer buffer) {
        recycle(buffer);
    }
}
