package unnamed;

import android.view.View;

/**
 * The views of a screen whose only looked-up view is its list: FocusAction kinds 0, 3, 5 and 6
 * move focus into it when focus enters the screen from above. No file of the tree inflates these
 * screens; the reading is the cases' own calls.
 */
public final class ListBinding {
    /** The list that takes focus. */
    public final View list;

    public ListBinding(View list) {
        this.list = list;
    }
}
