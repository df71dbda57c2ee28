/*
 * Creates a MediaCodec by name from the configuration and wraps it in a MediaCodecAdapter. It then
 * configures the codec with the format and surface and starts it.
 */
package syncadapter;

import android.media.MediaCodec;

import java.io.IOException;

import codecconfig.CodecConfiguration;
import mediacodec.CodecAdapter;
import mediacodec.CodecAdapterFactory;
import mediacodec.MediaCodecAdapter;

// Buffers of the adapters it makes are dequeued on the calling thread.
public class SyncCodecAdapterFactory implements CodecAdapterFactory {

    public final int kind;

    public SyncCodecAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        // If createByCodecName throws IOException, nothing exists yet to release.
        MediaCodecAdapter adapter = new MediaCodecAdapter(MediaCodec.createByCodecName(configuration.codecName), null, null);
        try {
            // Flags 0 configures a decoder, and the crypto argument is null.
            adapter.codec.configure(configuration.mediaFormat, configuration.surface, null, 0);
            adapter.codec.start();
        } catch (RuntimeException e) {
            // On a configure or start failure the adapter is released before rethrowing, so the
            // codec is not left open.
            adapter.release();
            throw e;
        }
        return adapter;
    }
}
