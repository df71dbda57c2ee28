/*
 * Declares an empty public class with no state or behaviour of its own.
 */
package pool;

public class PooledItem {
}
