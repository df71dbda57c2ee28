/*
 * A mutable holder for one Object, letting several holders share a value and replace it by
 * reference.
 */
package ref;

public class Ref {

    public Object value;
}
