/*
 * One-method callback that receives an Item.
 */
package listener;

import item.Item;

public interface ItemListener {

    void onItem(Item item);
}
