/*
 * Callbacks for an ActionMenu closing, with an all-menus flag, and for opening a submenu.
 */
package menu;

public interface PresenterCallback {

    void onCloseMenu(ActionMenu actionMenu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(ActionMenu actionMenu);
}
