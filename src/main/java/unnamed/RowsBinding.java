package unnamed;

import android.view.View;

/**
 * The views of a panel whose only looked-up view is its rows: FocusAction kind 7 moves focus into
 * them when focus enters the panel. No file of the tree inflates it; the reading is the case's own
 * call.
 */
public final class RowsBinding {
    /** The rows that take focus. */
    public final View rows;

    public RowsBinding(View rows) {
        this.rows = rows;
    }
}
