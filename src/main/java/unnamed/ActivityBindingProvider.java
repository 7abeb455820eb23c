package unnamed;

import android.app.Activity;

/**
 * Builds an activity's view binding when it is first asked for. Kind 3 is the main screen's
 * (MainBinding), inflated with the activity's own inflater so its theme applies.
 */
public final class ActivityBindingProvider implements ObjectProvider {
    public final int kind;
    public final Activity activity;

    public ActivityBindingProvider(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object getData() {
        return MainBinding.inflate(this.activity.getLayoutInflater());
    }
}
