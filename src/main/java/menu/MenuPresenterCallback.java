/*
 * Callbacks for menu closing, with an all-menus flag, and for opening a submenu.
 */
package menu;

public interface MenuPresenterCallback {

    void onBehaviorChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
