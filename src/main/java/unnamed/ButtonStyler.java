package unnamed;

import android.widget.ImageButton;

/**
 * Focus styling of an image button (FocusChangeDispatcher tag 6): the button's activated state
 * follows its focus, as the list rows' views do, so its activated-state drawables show while it
 * is focused.
 */
public final class ButtonStyler {
    public static void applyFocusStyle(ImageButton button, boolean hasFocus) {
        button.setActivated(hasFocus);
    }
}
