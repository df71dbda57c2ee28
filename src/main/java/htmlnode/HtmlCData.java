/*
 * CDATA text node: an HtmlText with no behaviour of its own.
 */
package htmlnode;

public class HtmlCData extends HtmlText {

    public HtmlCData(String text) {
        super(text);
    }
}
