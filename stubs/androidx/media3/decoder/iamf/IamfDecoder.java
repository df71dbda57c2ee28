// Stand-in for androidx.media3 (IAMF decoder extension): only the members this app calls.
package androidx.media3.decoder.iamf;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import app.callback.dispatch.CallbackDispatcher;
import buffers.BufferPool;
import buffers.PooledBuffer;

public class IamfDecoder extends BufferPool {

    @Override
    protected PooledBuffer create() {
        return new SimpleDecoderOutputBuffer(new CallbackDispatcher(this, 2));
    }

    public void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
        recycle(buffer);
    }
}
