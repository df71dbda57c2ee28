/*
 * A markup node holding a text string fixed at construction.
 */
package markup;

public class RawDataNode extends MarkupNode {

    private final String text;

    public RawDataNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
