package unnamed;

import android.content.Context;

/**
 * A screen that runs an operation and then takes its answer (UiActionLambda kind 9): its state must
 * be there when the answer comes, reset starts it over, and the failure toast uses its context and
 * strings (a fragment gives both).
 */
public interface ProgressTarget {
    Object getState();

    void reset();

    Context getContext();

    String getString(int resId);
}
