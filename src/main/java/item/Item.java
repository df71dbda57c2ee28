/*
 * An empty item type, what ItemListener.onItem receives.
 */
package item;

public class Item {
}
