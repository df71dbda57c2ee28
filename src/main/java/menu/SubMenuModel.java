/*
 * Wraps a platform SubMenu with a link to the MenuModel that holds it and the id of the item that
 * opens it.
 */
package menu;

import android.view.SubMenu;

public class SubMenuModel extends MenuModel {

    public final MenuModel parentMenu;
    public final Item item;

    public SubMenuModel(MenuModel parentMenu, SubMenu subMenu) {
        super(subMenu);
        this.parentMenu = parentMenu;
        // The opening item's id is copied once here; later changes to that item are not seen.
        this.item = new Item(subMenu.getItem().getItemId());
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }

    // The menu item that opens this submenu.
    public static final class Item {

        public final int itemId;

        public Item(int itemId) {
            this.itemId = itemId;
        }
    }
}
