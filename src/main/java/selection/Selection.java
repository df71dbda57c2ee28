/*
 * Holds one immutable int index.
 */
package selection;

public class Selection {

    public final int index;

    public Selection(int index) {
        this.index = index;
    }
}
