package unnamed;

/**
 * Stand-in for one of the remote-config service's stores (firebase-config is not served here):
 * the last set of values put in it, kept in memory.
 */
public final class ConfigCache {

    private volatile ConfigSnapshot snapshot;

    /** The values held, or null when none were put. */
    public ConfigSnapshot getSnapshot() {
        return snapshot;
    }

    public void put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
