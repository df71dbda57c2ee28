/*
 * Describes one decoder's limits and checks a stream's size and frame rate against them.
 */
package codec;

import media.StreamFormat;

public class DecoderCandidate {

    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;
    public final float maxFrameRate;

    public DecoderCandidate(String mimeType, int maxWidth, int maxHeight, float maxFrameRate) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxFrameRate = maxFrameRate;
    }

    // An unknown size (0 or less) passes unless strict.
    public boolean supports(StreamFormat format, boolean strict) {
        if (format.width <= 0 || format.height <= 0) return !strict;
        // For example, a 1920x1080 limit accepts 1280x720 but rejects 1080x1920, since a height of
        // 1920 exceeds 1080.
        return format.width <= maxWidth && format.height <= maxHeight;
    }

    // An unknown frame rate (0 or less) passes.
    public boolean supportsFully(StreamFormat format) {
        // Size is not checked here; a frame rate of 60 against a limit of 30 fails.
        return format.frameRate <= maxFrameRate;
    }
}
