/*
 * Gives a fallback mime type to look for decoders under.
 */
package codec;

import media.StreamFormat;

public final class MimeMapping {

    // Formats that decoders of a base format also play, or null.
    public static String alternativeMimeType(StreamFormat format) {
        // The match is exact and case-sensitive, and a null mime type throws, as a switch on a
        // String does.
        switch (format.mimeType) {
            case "video/dolby-vision":
                return "video/hevc";
            case "audio/eac3-joc":
                return "audio/eac3";
            default:
                return null;
        }
    }
}
