package mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;

import java.util.ArrayDeque;

// A configured MediaCodec. In asynchronous mode it keeps the buffer indexes its callback reports.
public class MediaCodecAdapter extends MediaCodec.Callback implements CodecAdapter {

    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;
    public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
    public MediaFormat outputFormat;
    public MediaCodec.CodecException error;

    public MediaCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    @Override
    public synchronized void onInputBufferAvailable(MediaCodec codec, int index) {
        inputBuffers.add(index);
    }

    @Override
    public synchronized void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        outputBuffers.add(index);
    }

    @Override
    public synchronized void onError(MediaCodec codec, MediaCodec.CodecException e) {
        error = e;
    }

    @Override
    public synchronized void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        outputFormat = format;
    }

    @Override
    public void release() {
        codec.release();
        if (callbackThread != null) callbackThread.quit();
        if (queueingThread != null) queueingThread.quit();
    }
}
