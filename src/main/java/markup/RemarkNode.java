/*
 * A markup node holding a text string fixed at construction.
 */
package markup;

public class RemarkNode extends MarkupNode {

    private final String text;

    public RemarkNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
