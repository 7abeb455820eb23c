/*
 * Checks each key before the grid handles it: on the first press toward the start while the first
 * item is selected, selection jumps to the last item and the key is consumed. Every other key goes
 * to HorizontalGridView's own handling.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;

/**
 * Leanback horizontal grid whose selection wraps from the first item to the last when the
 * D-pad moves toward the start, while left cycling is on.
 */
public class CustomHorizontalGridView extends HorizontalGridView {
    private boolean leftCyclingEnabled = true;

    public CustomHorizontalGridView(Context context) {
        super(context);
    }

    public CustomHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setLeftCyclingEnabled(boolean enabled) {
        this.leftCyclingEnabled = enabled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In right-to-left layouts the start lies on the right, so the right key wraps there
        // instead.
        int startKey = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        // A repeat count of 0 means holding the key down never cycles repeatedly.
        if (leftCyclingEnabled && event.getKeyCode() == startKey
                && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0
                && getAdapter() != null && hasFocus()) {
            int count = getAdapter().getItemCount();
            // With one item there is nothing to wrap to, so the key falls through to the grid.
            if (count > 1 && getSelectedPosition() == 0) {
                setSelectedPosition(count - 1);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
