package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/**
 * Receives action item clicks and the teardown of an action mode.
 */
public interface ActionModeCallback {
    void onDestroyActionMode(ActionMode actionMode);

    boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem);
}
