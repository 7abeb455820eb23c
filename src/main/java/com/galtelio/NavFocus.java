package com.galtelio;

import android.view.KeyEvent;
import android.view.View;

/**
 * TV-remote DPAD helper: DPAD_DOWN moves focus to the view with `downId`,
 * DPAD_UP to the view with `upId`, if that view exists and is visible.
 */
public class NavFocus implements View.OnKeyListener {

    int upId;
    int downId;

    public NavFocus(int upId, int downId) {
        this.upId   = upId;
        this.downId = downId;
    }

    /** Attach the listener to a focusable view.
     *  `up` is where DPAD_UP goes; `down` is where DPAD_DOWN goes.    */
    public static void attach(View button, int upId, int downId) {
        if (button != null)
            button.setOnKeyListener(new NavFocus(upId, downId));
    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent ev) {
        // Only key-down is handled, so key-up events pass through untouched.
        if (ev == null || ev.getAction() != KeyEvent.ACTION_DOWN) return false;
        int target;
        if      (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) target = downId;
        else if (keyCode == KeyEvent.KEYCODE_DPAD_UP)   target = upId;
        else return false;
        // An id of 0 means no target in that direction, so the default focus search handles the
        // key.
        if (target == 0 || v == null) return false;
        View root = v.getRootView();
        if (root == null) return false;
        View dst = root.findViewById(target);
        if (dst == null || dst.getVisibility() != View.VISIBLE) return false;
        // Returns false if the target cannot take focus, which leaves the key to the default
        // handling.
        return dst.requestFocus();
    }
}
