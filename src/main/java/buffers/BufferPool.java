/*
 * Reuses PooledBuffers. obtain takes the oldest idle buffer or creates a new one, and recycle
 * clears a buffer and queues it again.
 */
package buffers;

import java.util.ArrayDeque;

import app.callback.dispatch.CallbackDispatcher;

public class BufferPool {

    public final ArrayDeque<PooledBuffer> available = new ArrayDeque<>();

    public PooledBuffer obtain() {
        PooledBuffer buffer = available.poll();
        return buffer != null ? buffer : create();
    }

    protected PooledBuffer create() {
        // Each new buffer's owner is a CallbackDispatcher bound to this pool.
        return new PooledBuffer(new CallbackDispatcher(this, 4));
    }

    protected void recycle(PooledBuffer buffer) {
        buffer.clear();
        available.add(buffer);
    }
}
