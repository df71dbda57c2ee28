/*
 * Holds the menu model and the presenter callback for an action bar menu, along with the popup
 * callback its popups use. That popup callback is built from this presenter, and openSubMenuId
 * records the submenu to show again.
 */
package actionmenu;

import app.download.DownloadCallbacks;
import menu.MenuModel;
import menu.MenuPresenterCallback;

// Presents a menu in an action bar; its overflow and submenu popups report through popupCallback.
public class MenuBarPresenter {

    public final MenuModel menu;
    public final MenuPresenterCallback callback;
    /**
     * Field initializers run before the constructor body, so DownloadCallbacks receives this
     * presenter before menu and callback have been assigned.
     */
    public final PopupCallback popupCallback = new DownloadCallbacks(this);
    // The submenu last opened, to reopen it after a restore.
    public int openSubMenuId;

    public MenuBarPresenter(MenuModel menu, MenuPresenterCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
