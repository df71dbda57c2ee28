package actionmenu;

import menu.MenuPresenterCallback;

// The callback a presenter gives its overflow and submenu popups.
public interface PopupCallback extends MenuPresenterCallback {
}
