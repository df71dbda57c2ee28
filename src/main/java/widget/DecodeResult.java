/*
 * Carries the text of one scanned code from the scanner to CaptureHost.
 */
package widget;

public class DecodeResult {

    public final String text;

    public DecodeResult(String text) {
        this.text = text;
    }
}
