package unnamed;

import android.view.View;

/**
 * An event of a screen's view, as its ViewLifecycle registry hands it on: kind 0 is the view made.
 */
public final class ViewEvent {
    public final int kind;
    public final View view;

    public ViewEvent(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
