/*
 * Packs support levels into one int of flags.
 */
package capability;

public final class Capabilities {

    // Format support sits in the low three bits; the other arguments are flags already in place.
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int extraSupport) {
        // For example, create(13, 16, 0, 0) keeps 13 & 7 = 5 and returns 21; the other arguments
        // are not masked.
        return (formatSupport & 7) | adaptiveSupport | tunnelingSupport | extraSupport;
    }
}
