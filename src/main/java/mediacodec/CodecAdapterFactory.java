/*
 * Builds a CodecAdapter from a configuration, possibly throwing IOException.
 */
package mediacodec;

import java.io.IOException;

import codecconfig.CodecConfiguration;

public interface CodecAdapterFactory {

    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
