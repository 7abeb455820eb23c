package unnamed;

import android.view.View;

/**
 * An overlay screen whose panel opens over its content while it is selected
 * (SelectedStateCoroutine case 17): its root view is lifted while the panel shows, and its views.
 * No file of the tree launches that case; the reading is the case's own calls.
 */
public interface OverlayFragment {
    /** The screen's root view, null while it has none. */
    View rootView();

    OverlayPanelBinding requireBinding();
}
