/*
 * Merges TTML styles by filling unset properties from another style.
 */
package ttml;

// A TTML style; null properties are unset.
public class TextStyle {

    public String fontFamily;
    public Integer color;

    /**
     * Mutates this style and returns it; values already set win, and a null other changes nothing.
     */
    public TextStyle inherit(TextStyle other) {
        if (other != null) {
            if (fontFamily == null) {
                fontFamily = other.fontFamily;
            }
            if (color == null) {
                color = other.color;
            }
        }
        return this;
    }
}
