package unnamed;

import android.widget.TextView;

/**
 * Text updates of the search screen's views (StepInvoker clears the search field through it).
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** Shows text in view; null empties it. */
    public static void update(TextView view, CharSequence text) {
        view.setText(text);
    }
}
