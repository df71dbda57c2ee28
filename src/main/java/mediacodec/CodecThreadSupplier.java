/*
 * Creates a new HandlerThread whose name reflects a codec's track type and role; the caller must
 * start it, since construction does not.
 */
package mediacodec;

import android.os.HandlerThread;

public class CodecThreadSupplier {

    public final int trackType;
    // 0 supplies the callback thread, 1 the queueing thread.
    public final int kind;

    public CodecThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    public HandlerThread get() {
        // Track type 1 gives Audio and 2 gives Video; any other value reads like Unknown(3).
        String label = trackType == 1 ? "Audio" : trackType == 2 ? "Video" : "Unknown(" + trackType + ")";
        return new HandlerThread((kind == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:") + label);
    }
}
