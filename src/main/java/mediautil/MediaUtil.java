/*
 * Turns track type codes into readable names: -2 through 6 have fixed names, 10000 and above read
 * as custom, and everything else gives "?".
 */
package mediautil;

public final class MediaUtil {

    public static String getTrackTypeString(int trackType) {
        switch (trackType) {
            case -2: return "none";
            case -1: return "unknown";
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case 6: return "camera motion";
            // For example 10001 gives "custom (10001)" while 7 gives "?".
            default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }
}
