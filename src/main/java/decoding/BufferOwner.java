/*
 * Gets back each ReleasableBuffer it owns when that buffer's release is called.
 */
package decoding;

public interface BufferOwner {

    void onBufferReleased(ReleasableBuffer buffer);
}
