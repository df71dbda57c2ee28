/*
 * A buffer that hands itself back to its owner on release; every call notifies the owner again.
 */
package decoding;

public abstract class ReleasableBuffer {

    private final BufferOwner owner;

    protected ReleasableBuffer(BufferOwner owner) {
        this.owner = owner;
    }

    public void release() {
        owner.onBufferReleased(this);
    }
}
