/*
 * Turns confirm-style key presses on a RecyclerView's rows into press and release callbacks on the
 * host's KeyCallback. The pressed flag makes each press report true once on key down and false
 * once on the matching key up. Rows that are not suggested, or that have flag bit 8 set, consume
 * those keys without any callback.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CenterKeyListener implements View.OnKeyListener {
    /**
     * True between a reported key down and its key up, and shared by every row that uses this
     * listener.
     */
    public boolean pressed;
    public final KeyEventHost host;

    public CenterKeyListener(KeyEventHost keyEventHost) {
        this.host = keyEventHost;
        this.pressed = false;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean keyEvent;
        KeyEventHost keyEventHost = this.host;
        KeyCallback keyCallback = keyEventHost.callback;
        if (view == null || event == null) {
            return false;
        }
        RecyclerView recyclerView = keyEventHost.recycler;
        // These KeyEvent codes are handled only while the recycler's ᵵᵬᵽ is set: DPAD_CENTER,
        // ENTER, NUMPAD_ENTER, BUTTON_X and BUTTON_Y. Any other key falls through as unhandled.
        if (recyclerView.ᵵᵬᵽ) {
            keyEvent = keyCode == 23 || keyCode == 66 || keyCode == 160 || keyCode == 99 || keyCode == 100;
        } else {
            keyEvent = false;
        }
        if (keyEvent) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            ListViewHolder listViewHolder = (ListViewHolder) viewHolder;
            ActionDescriptor actionDescriptor = listViewHolder.descriptor;
            if (actionDescriptor.isSuggested() && (actionDescriptor.flags & 8) != 8) {
                int action = event.getAction();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP, and any other action is ignored.
                if (action != 0) {
                    if (action != 1) {
                        return false;
                    }
                    if (this.pressed) {
                        this.pressed = false;
                        keyCallback.onPressChanged(listViewHolder, false);
                        // Returning false on both down and up leaves the event to the view's
                        // default key handling.
                        return false;
                    }
                    return false;
                } else if (!this.pressed) {
                    this.pressed = true;
                    keyCallback.onPressChanged(listViewHolder, true);
                    return false;
                } else {
                    return false;
                }
            } else {
                // Consume the key for items that cannot be pressed
                event.getAction();
                return true;
            }
        }
        return false;
    }
}
