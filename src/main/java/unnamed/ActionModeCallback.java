package unnamed;

import android.view.MenuItem;

/**
 * Receives action item clicks and the teardown of an ActionModeSession.
 */
public interface ActionModeCallback {
    void onDestroyActionMode(ActionModeSession actionMode);

    boolean onActionItemClicked(ActionModeSession actionMode, MenuItem menuItem);
}
