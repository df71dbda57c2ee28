/*
 * An empty class with no state or behaviour.
 */
package concurrent;

public class WaiterNode {
}
