/*
 * Holds a single length value, fixed at construction.
 */
package media;

public class StreamGroup {

    public final int length;

    public StreamGroup(int length) {
        this.length = length;
    }
}
