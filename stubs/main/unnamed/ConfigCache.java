package unnamed;

import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for one of the remote-config service's stores (firebase-config is not served here):
 * the last set of values put in it, kept in memory. put and load answer at once with a task done
 * with the values, so steps can be chained on them as on the library's store.
 */
public final class ConfigCache {

    private volatile ConfigSnapshot snapshot;

    /** The values held, or null when none were put. */
    public ConfigSnapshot getSnapshot() {
        return snapshot;
    }

    /** Keeps the values; the task is done with them. */
    public ConfigTask put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return new ConfigTask(Tasks.forResult(snapshot));
    }

    /** A task done with the values held, or with null when none were put. */
    public ConfigTask load() {
        return new ConfigTask(Tasks.forResult(snapshot));
    }
}
