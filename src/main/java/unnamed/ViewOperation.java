package unnamed;

import android.view.View;

/**
 * A pending change to a fragment's view: the fragment it acts on and the state its view ends in
 * (0 no view, 2 visible, 3 gone, 4 invisible).
 */
public final class ViewOperation {
    public Target target;
    public int finalState;

    /** The fragment the operation acts on, by its view. */
    public static final class Target {
        public View view;
    }
}
