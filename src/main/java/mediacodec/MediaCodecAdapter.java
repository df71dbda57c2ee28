/*
 * Owns a MediaCodec together with the optional callback and queueing threads it runs on, and tears
 * all three down in one release call. Buffer, error and format callbacks are empty overrides, so
 * their events are dropped.
 */
package mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;

// A configured MediaCodec; in asynchronous mode it is the codec's callback, which keeps nothing.
public class MediaCodecAdapter extends MediaCodec.Callback implements CodecAdapter {

    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;

    public MediaCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }

    @Override
    public void release() {
        // The codec is released first, and only then are the threads stopped.
        codec.release();
        // Either thread may be null and is then skipped; quit discards messages still waiting in
        // the thread's queue.
        if (callbackThread != null) callbackThread.quit();
        if (queueingThread != null) queueingThread.quit();
    }
}
