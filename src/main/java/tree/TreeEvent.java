/*
 * Declares an empty event type with no state or behaviour of its own.
 */
package tree;

public class TreeEvent {
}
