/*
 * A markup node holding a text string fixed at construction.
 */
package markup;

public class CharDataNode extends MarkupNode {

    private final String text;

    public CharDataNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
