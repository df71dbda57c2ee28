/*
 * One-method callback that accepts a single untyped Object value and returns nothing.
 */
package function;

public interface ValueConsumer {

    void accept(Object value);
}
