package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

/**
 * Makes the D-pad centre and Enter keys act on a view as a touch would: the views shown pressed
 * (the view itself when none are given) take the pressed state while the key is down, a short
 * press clicks, and a held key calls the long-click handler once, when one is given.
 */
public final class ViewKeyListener implements View.OnKeyListener {
    public final List<? extends View> pressedViews;
    public final ResultFunction onLongClick;
    private boolean longPressed;

    public ViewKeyListener(List<? extends View> pressedViews, ResultFunction onLongClick) {
        this.pressedViews = pressedViews;
        this.onLongClick = onLongClick;
    }

    private void setPressed(View view, boolean pressed) {
        if (pressedViews == null) {
            view.setPressed(pressed);
            return;
        }
        for (View pressedView : pressedViews) {
            pressedView.setPressed(pressed);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER
                && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getRepeatCount() == 0) {
                longPressed = false;
                setPressed(view, true);
            } else if (onLongClick != null && !longPressed) {
                // The first repeat marks a held key; the release then clicks no more.
                longPressed = true;
                setPressed(view, false);
                onLongClick.invoke(view);
            }
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            setPressed(view, false);
            if (!longPressed && !event.isCanceled()) {
                view.performClick();
            }
            longPressed = false;
            return true;
        }
        return false;
    }
}
