/*
 * Single-method predicate that accepts or rejects a menu item.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface Candidate {
    boolean test(MenuItemImpl candidate2);
}
