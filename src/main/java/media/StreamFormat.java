/*
 * Describes a stream by MIME type, picture width and height, and frame rate, all fixed at
 * construction.
 */
package media;

public class StreamFormat {

    public final String mimeType;
    public final int width;
    public final int height;
    public final float frameRate;

    public StreamFormat(String mimeType, int width, int height, float frameRate) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}
