package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;

import androidx.savedstate.SavedStateRegistry;

/**
 * Base of the app's activities: the AndroidX activity that hosts the screens' fragments.
 */
public abstract class HostActivity extends ActivityRef {

    /** The listeners this activity's screens register on it (the settings panels' on creation). */
    public final ListenerHolder holder = new ListenerHolder();

    /** The fragment manager of this activity's screens. */
    public final FragmentManager getActivityRef() {
        return getSupportFragmentManager();
    }

    public final HostActivity getHostActivity() {
        return this;
    }

    /** The activity itself as the context its own callbacks hand on (toasts, stored targets, checks). */
    public final HostActivity hostContext() {
        return this;
    }

    public final SavedStateRegistry getStateRegistry() {
        return getSavedStateRegistry();
    }

    /** The store of this activity's view models, under the name ActivityHost gives a screen's. */
    public final ViewModelStore getModelStore() {
        return getViewModelStore();
    }
}
