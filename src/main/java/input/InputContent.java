/*
 * Holds an implementation object, untyped, fixed at construction.
 */
package input;

public class InputContent {

    public final Object impl;

    public InputContent(Object impl) {
        this.impl = impl;
    }
}
