package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of a drop-down popup: a ListView that can hide its selection while the popup is driven
 * by keys, and whose pending hover refresh (TaskRunnable3 type 8) clears itself and redraws its
 * state.
 */
public class ScrollableView extends ListView {
    /** The posted hover refresh, null once it has run. */
    public Runnable pendingAnimation;
    /** Set while the popup hides the list's selection. */
    public boolean listSelectionHidden;

    public ScrollableView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    /** Public so that the posted refresh can redraw the drawable state. */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
