/*
 * A class with no fields or methods.
 */
package concurrent;

public class ListenerNode {
}
