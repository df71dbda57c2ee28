/*
 * An empty class with no members.
 */
package task;

public class FabCallback {
}
