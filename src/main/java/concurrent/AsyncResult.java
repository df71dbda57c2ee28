/*
 * An empty class with no fields or methods.
 */
package concurrent;

public class AsyncResult {
}
