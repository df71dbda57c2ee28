/*
 * Builds a 128-entry lookup from ASCII code to decimal digit value once, in a static initializer.
 */
package primitives;

import java.util.Arrays;

public final class DigitTable {

    // Indexed by ASCII char: '0' to '9' give 0 to 9, anything else -1.
    public static final byte[] asciiDigits = new byte[128];

    static {
        Arrays.fill(asciiDigits, (byte) -1);
        for (int i = 0; i < 10; i++) {
            // '0' + i walks the codes of '0' to '9', so asciiDigits['7'] becomes 7; callers must
            // keep indices below 128.
            asciiDigits['0' + i] = (byte) i;
        }
    }
}
