/*
 * An element node whose lower-cased tag name sets, at construction, whether it is a block and
 * whether it is formatted as one. preserveWhitespace asks the same name table about a node's
 * nearest ancestors. text gathers the subtree into a string through a DownloadCallbacks visitor.
 */
package htmlnode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.download.DownloadCallbacks;

public class HtmlElement extends HtmlNode {

    private static final List<String> BLOCK = Arrays.asList("html", "head", "body", "div", "p", "h1", "h2", "h3", "h4", "h5", "h6", "ul", "ol", "li", "dl", "dt", "dd", "pre", "blockquote", "table", "tr", "td", "th", "form", "hr", "section", "article", "header", "footer", "nav", "title", "address");
    // Block tags that are still laid out inline with their neighbours.
    private static final List<String> INLINE = Arrays.asList("title", "p", "h1", "h2", "h3", "h4", "h5", "h6", "pre", "li", "td", "th", "address");
    private static final List<String> PRESERVE = Arrays.asList("pre", "textarea", "plaintext", "xmp");

    public final String name;
    public final Style style;

    public HtmlElement(String name) {
        // Locale.ROOT keeps the lower-casing the same under every device locale, so hasName and
        // the list lookups must use lower-case names; hasName("DIV") is false.
        this.name = name.toLowerCase(Locale.ROOT);
        boolean block = BLOCK.contains(this.name);
        // For example, p is a block not formatted as one, div is both, and span is neither.
        this.style = new Style(block, block && !INLINE.contains(this.name));
    }

    public boolean hasName(String name) {
        return this.name.equals(name);
    }

    // The node or one of its five nearest ancestors keeps its whitespace.
    public static boolean preserveWhitespace(HtmlNode node) {
        // Text inside pre, code and span is found at i = 3, on reaching pre; a pre more than five
        // levels up is not seen.
        for (int i = 0; node != null && i < 6; i++, node = node.target)
            if (node instanceof HtmlElement && PRESERVE.contains(((HtmlElement) node).name)) return true;
        return false;
    }

    public String text() {
        StringBuilder sb = new StringBuilder();
        // Depth 0 starts the walk at this element itself, and the collected text is trimmed at
        // both ends.
        traverse(new DownloadCallbacks(sb), 0);
        return sb.toString().trim();
    }

    public static final class Style {

        public final boolean isBlock;
        public final boolean formatAsBlock;

        public Style(boolean isBlock, boolean formatAsBlock) {
            this.isBlock = isBlock;
            this.formatAsBlock = formatAsBlock;
        }
    }
}
