/*
 * Receives menu actions on a MenuModel, as a platform MenuItem or as a MenuEntry.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemAction(MenuModel menuModel, MenuItem menuItem);

    void onItemAction(MenuModel menuModel, MenuEntry item);

}
