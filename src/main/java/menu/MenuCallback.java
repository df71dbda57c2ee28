/*
 * Receives item selection and menu mode changes for an ActionMenu.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {

    boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem);

    void onMenuModeChange(ActionMenu actionMenu);
}
