/*
 * Holds a single MIME type string, fixed at construction.
 */
package media;

public class FormatInfo {

    public final String mimeType;

    public FormatInfo(String mimeType) {
        this.mimeType = mimeType;
    }
}
