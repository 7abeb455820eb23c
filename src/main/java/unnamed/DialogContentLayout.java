/*
 * Hosts a dialog's content view and passes touches that start outside it, and every key event, to
 * the DialogCallback given at construction.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final DialogCallback dialog;

    public DialogContentLayout(DialogCallback dialog, WindowContext windowContext) {
        super(windowContext);
        this.dialog = dialog;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture is checked. The 5-pixel slack
        // means x = -5 still counts as inside, while x = -6 dismisses.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch that starts outside the content closes the dialog.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                DialogCallback dialogCallback = this.dialog;
                dialogCallback.dismiss(dialogCallback.getButton(0), true);
                // Returning true consumes the gesture, so child views never receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The dialog handles the key first. Normal dispatch runs only when the dialog returns
        // false.
        return this.dialog.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int i) {
        // Resolves the resource id through MathUtils.load with this view's context instead of the
        // default lookup.
        setBackgroundDrawable(MathUtils.load(getContext(), i));
    }
}
