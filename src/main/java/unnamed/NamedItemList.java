/*
 * Holds a title, a selection flag and an item list; the list is wrapped read-only, though later
 * changes to the passed list still show through the view.
 */
package unnamed;

import java.util.Collections;

import java.util.List;

public abstract class NamedItemList implements Titled {
    public final boolean isSelected;
    public final String title;
    public final List items;

    public NamedItemList(final String title, final List items, final boolean isSelected) {
        this.title = title;
        this.items = Collections.unmodifiableList(items);
        this.isSelected = isSelected;
    }
}
