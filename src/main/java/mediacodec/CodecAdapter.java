/*
 * A codec wrapper that can only be released.
 */
package mediacodec;

public interface CodecAdapter {

    void release();
}
