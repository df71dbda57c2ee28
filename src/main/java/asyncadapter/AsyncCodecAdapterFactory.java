/*
 * Builds a MediaCodecAdapter around a codec created by name. It gets a callback thread and a
 * queueing thread from the two suppliers and brings the codec to the started state in a fixed
 * order.
 */
package asyncadapter;

import android.media.MediaCodec;
import android.os.Handler;

import java.io.IOException;

import codecconfig.CodecConfiguration;
import mediacodec.CodecAdapter;
import mediacodec.CodecAdapterFactory;
import mediacodec.CodecThreadSupplier;
import mediacodec.MediaCodecAdapter;

public class AsyncCodecAdapterFactory implements CodecAdapterFactory {

    public final CodecThreadSupplier callbackThreadSupplier;
    public final CodecThreadSupplier queueingThreadSupplier;

    public AsyncCodecAdapterFactory(CodecThreadSupplier callbackThreadSupplier, CodecThreadSupplier queueingThreadSupplier) {
        this.callbackThreadSupplier = callbackThreadSupplier;
        this.queueingThreadSupplier = queueingThreadSupplier;
    }

    @Override
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        // An IOException from createByCodecName is thrown before any adapter exists, so nothing
        // needs releasing.
        MediaCodecAdapter adapter = new MediaCodecAdapter(MediaCodec.createByCodecName(configuration.codecName), callbackThreadSupplier.get(), queueingThreadSupplier.get());
        try {
            // The codec's callbacks arrive on the callback thread, so it must run before configure.
            adapter.callbackThread.start();
            adapter.codec.setCallback(adapter, new Handler(adapter.callbackThread.getLooper()));
            adapter.codec.configure(configuration.mediaFormat, configuration.surface, null, 0);
            // Started only after configure succeeds, so a configure failure leaves this thread
            // unstarted.
            adapter.queueingThread.start();
            adapter.codec.start();
        } catch (RuntimeException e) {
            // On any runtime failure the partly set-up adapter goes to release, and the same
            // exception is rethrown to the caller.
            adapter.release();
            throw e;
        }
        return adapter;
    }
}
