/*
 * Getter and setter pair for the MenuItemImpl that an implementing object holds.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface ItemDataHolder {
   MenuItemImpl getItemData();

   void setItemData(MenuItemImpl itemData);
}
