package unnamed;

import android.view.ViewGroup;

/**
 * A panel that an input row opens beside it. FocusChangeHandler shows it in the row's container
 * when one of the row's text fields gains focus; FocusStateListener kind 11 hands it a search
 * field's focus change with the search screen's adapterPending flag. No file of the tree makes
 * either listener, so no class of the tree is such a panel; the reading is the callers' own calls.
 */
public interface PanelHelper {
    void show(ViewGroup container);

    void applyPending(boolean hasFocus, boolean pending);
}
