// Stand-in for androidx.media3 (MPEG-H decoder extension): only the members this app calls.
package androidx.media3.decoder.mpegh;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import app.callback.dispatch.CallbackDispatcher;
import buffers.BufferPool;
import buffers.PooledBuffer;

public class MpeghDecoder extends BufferPool {

    @Override
    protected PooledBuffer create() {
        return new SimpleDecoderOutputBuffer(new CallbackDispatcher(this, 0));
    }

    public void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
        recycle(buffer);
    }
}
