package unnamed;

import androidx.fragment.app.FragmentManager;

import androidx.savedstate.SavedStateRegistry;

/**
 * Base of the app's activities: the AndroidX activity that hosts the screens' fragments.
 */
public abstract class HostActivity extends ActivityRef {

    /** The fragment manager of this activity's screens. */
    public final FragmentManager getActivityRef() {
        return getSupportFragmentManager();
    }

    public final HostActivity getHostActivity() {
        return this;
    }

    public final SavedStateRegistry getStateRegistry() {
        return getSavedStateRegistry();
    }
}
