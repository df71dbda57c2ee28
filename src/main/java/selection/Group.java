/*
 * Holds a fixed reference to the Selector passed at construction.
 */
package selection;

public class Group {

    public final Selector owner;

    public Group(Selector owner) {
        this.owner = owner;
    }
}
