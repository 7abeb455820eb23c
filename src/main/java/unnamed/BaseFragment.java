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

    /** Every key event of the activity reaches the current screen here first. */
    public boolean handleKeyEvent(KeyEvent event) {
        return onKeyDown(event);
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
}
