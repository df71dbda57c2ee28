/*
 * Holds a sample MIME type string, fixed at construction.
 */
package media;

public class TrackFormat {

    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
