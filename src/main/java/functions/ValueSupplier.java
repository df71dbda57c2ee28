/*
 * One-method source that returns a single untyped Object value on each call.
 */
package functions;

public interface ValueSupplier {

    Object get();
}
