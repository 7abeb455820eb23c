package unnamed;

import android.view.KeyEvent;

/**
 * Takes a key event handed on to it; true when the event was used.
 */
public interface KeyDispatcher {

    boolean dispatchKeyEvent(KeyEvent keyEvent);
}
