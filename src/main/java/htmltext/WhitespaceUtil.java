/*
 * Appends text to accum with each run of whitespace collapsed into one space, optionally dropping
 * leading whitespace.
 */
package htmltext;

public final class WhitespaceUtil {

    public static void appendNormalisedWhitespace(StringBuilder accum, String text, boolean stripLeading) {
        boolean lastWasWhite = false;
        // Both flags restart on every call, so a space already at the end of accum is not seen and
        // another may follow it.
        boolean reachedNonWhite = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == '\u00a0') {
                // "  a \t\n b" gives "a b" with stripLeading and " a b" without; trailing
                // whitespace stays as one space.
                if ((stripLeading && !reachedNonWhite) || lastWasWhite) continue;
                accum.append(' ');
                lastWasWhite = true;
            } else if (c != '\u200b' && c != '\u00ad') {
                // zero-width space and soft hyphen are dropped
                accum.append(c);
                lastWasWhite = false;
                reachedNonWhite = true;
            }
        }
    }
}
