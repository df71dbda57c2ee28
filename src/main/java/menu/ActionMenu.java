/*
 * A MenuModel over a platform Menu, used as the menu argument of the menu callbacks.
 */
package menu;

import android.view.Menu;

public class ActionMenu extends MenuModel {

    public ActionMenu(Menu menu) {
        super(menu);
    }
}
