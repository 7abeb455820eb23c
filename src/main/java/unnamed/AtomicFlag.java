package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A boolean flag that threads read and set safely; PreferencesMap holds its frozen state in one
 * (true once the map has been handed back to DataStore).
 */
public final class AtomicFlag {
    public final AtomicBoolean state;

    public AtomicFlag(boolean initial) {
        this.state = new AtomicBoolean(initial);
    }
}
