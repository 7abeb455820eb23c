package unnamed;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The action-mode state of the window's appcompat delegate, as the action-mode callback wrapper
 * (MultiTypeWrapper.onDestroyActionMode/onPrepareActionMode) reads it: the mode's bar (anchor)
 * and its fade animation, the popup that shows the bar when it isn't in the layout and the
 * runnable that shows it, the running mode and the content view whose insets the bar changes.
 * appcompat keeps this in its package-private delegate, which no public call reaches.
 */
public class DialogCallback {
    public Window window;
    /** The popup the bar is shown in, when it isn't part of the layout; else null. */
    public PopupWindow pendingHide;
    /** Shows the popup; removed from the decor view when the mode ends. */
    public Runnable hideRunnable;
    /** The action-mode bar. */
    public View anchor;
    public ViewPropertyAnimatorCompat animator;
    /** The running action mode. */
    public ActionMode pendingAction;
    /** The content view under the bar. */
    public View actionView;

    /**
     * The mode has ended, so back presses go to the window again. appcompat re-registers its
     * back callback here; this state holds none, so nothing is left to update.
     */
    public void dismiss() {
    }
}
