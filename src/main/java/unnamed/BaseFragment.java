package unnamed;

import android.view.KeyEvent;

/**
 * Base of the screens that inflate one layout. The activity hands the current screen its key
 * events, back presses and user interaction first; each hook answers whether it used the event.
 */
public abstract class BaseFragment extends ActivityHost {

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Every key event of the activity reaches the current screen here first: the screen's own
     * dispatch (onDispatchKeyEvent, which hands it on to the screens it hosts) sees it before
     * onKeyDown does.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        return onDispatchKeyEvent(event) || onKeyDown(event);
    }

    /** Gets the whole event: key downs go on to onKeyDown(int, KeyEvent), key ups to onBackKeyUp. */
    public boolean onKeyDown(KeyEvent event) {
        if (handleRowEndKey(event)) {
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return onKeyDown(event.getKeyCode(), event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return onBackKeyUp(event);
        }
        return false;
    }

    /** A grid screen moves focus from the end of a row to the next row here. */
    public boolean handleRowEndKey(KeyEvent event) {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onBackKeyUp(KeyEvent event) {
        return false;
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    /** True when the screen handled the back press, so the activity does not. */
    public boolean onBackPressed() {
        return false;
    }

    public void backPressed() {
        onBackPressed();
    }

    public void onUserInteraction() {
    }

    /**
     * True while the screen is added, not hidden and not on its way out: the main screen counts
     * only such screens as shown.
     */
    public boolean isActiveAndVisible() {
        return isAdded() && !isHidden() && !isRemoving();
    }

    public void refreshLayout() {
    }

    /** Every key event reaches a hosted screen here; true when it used the event. */
    public boolean onDispatchKeyEvent(KeyEvent event) {
        return false;
    }

    /** Moves focus into the screen, to the part that should have it. */
    public void onRequestFocus() {
    }

    /** Shows the screen's data again, after it changed underneath. */
    public void refresh() {
    }

    /** The screen was paused while it stays shown (the host's own pause). */
    public void onPause2() {
    }

    /** The player of the screen went full screen (true) or left it. */
    public void onPlayerFocusChanged(boolean fullscreen) {
    }

    /** The screen's player area is being scaled by this factor (1 is full size). */
    public void onScaleChanged(float scaleFactor) {
    }

    /** Shows or hides the screen's clock; force applies it even when the visibility stays. */
    public void showClock(boolean visible, boolean animate, boolean force) {
    }
}
