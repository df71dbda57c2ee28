/*
 * A fixed set of what a codec needs to start. AsyncCodecAdapterFactory creates the codec from
 * codecName and configures it with mediaFormat and surface; format is not read there.
 */
package codecconfig;

import android.media.MediaFormat;
import android.view.Surface;

import media.TrackFormat;

public class CodecConfiguration {

    public final String codecName;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final TrackFormat format;

    public CodecConfiguration(String codecName, MediaFormat mediaFormat, Surface surface, TrackFormat format) {
        this.codecName = codecName;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.format = format;
    }
}
