package unnamed;

import java.util.HashSet;

/**
 * The state of a multi-choice list dialog: its items, the texts of the checked ones, and whether
 * the checked set has changed since the dialog opened.
 */
public final class SelectionState {
    public final CharSequence[] items;
    public final HashSet selected;
    public boolean changed;

    public SelectionState(CharSequence[] items, HashSet selected) {
        this.items = items;
        this.selected = selected;
    }
}
