/*
 * Classifies MIME types into the integer track codes that MediaUtil names: 1 audio, 2 video, 3
 * text, 4 image, 5 metadata, -1 otherwise.
 */
package media;

public final class MimeTypeUtil {

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static int getTrackType(String mimeType) {
        // Null is handled here, so later checks may call startsWith and equals safely.
        if (mimeType == null) return -1;
        if (mimeType.startsWith("audio/")) return 1;
        if (mimeType.startsWith("video/")) return 2;
        // Checks run in order and stop at the first match, so "text/vtt" gives 3 and "image/png"
        // gives 4 only after the audio, video and text tests fail.
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml") || mimeType.equals("application/cea-608")) return 3;
        if (isImage(mimeType)) return 4;
        if (mimeType.equals("application/id3") || mimeType.equals("application/x-emsg") || mimeType.equals("application/x-scte35")) return 5;
        return -1;
    }
}
