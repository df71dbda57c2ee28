/*
 * Leaf node holding a piece of text as given, plus a check for a trailing space.
 */
package htmlnode;

public class HtmlText extends HtmlNode {

    private final String text;

    public HtmlText(String text) {
        this.text = text;
    }

    public String getWholeText() {
        return text;
    }

    public static boolean lastCharIsWhitespace(StringBuilder sb) {
        // Only a plain space counts, the one whitespace character WhitespaceUtil writes; an empty
        // builder gives false.
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
