package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of a dialog or screen that drives its own: AndroidX's LifecycleRegistry, with the
 * current state also kept in a field for the callers that read it directly.
 */
public class LifecycleObject extends LifecycleRegistry {
    /** The current state, the same as getCurrentState(). */
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleObject(LifecycleOwner owner) {
        super(owner);
    }

    /** Moves to the state that follows event, and tells the observers. */
    public final void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        super.handleLifecycleEvent(event);
        state = getCurrentState();
    }

    @Override
    public void setCurrentState(Lifecycle.State newState) {
        super.setCurrentState(newState);
        state = getCurrentState();
    }
}
