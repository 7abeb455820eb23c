package unnamed;

import androidx.savedstate.SavedStateRegistry;

/**
 * Base of the app's activities: the AndroidX activity that hosts the screens' fragments.
 */
public abstract class HostActivity extends ActivityRef {

    public final HostActivity getActivityRef() {
        return this;
    }

    public final HostActivity getHostActivity() {
        return this;
    }

    public final SavedStateRegistry getStateRegistry() {
        return getSavedStateRegistry();
    }
}
