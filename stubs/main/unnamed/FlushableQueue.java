package unnamed;

/**
 * Stands for firebase-config's holder of pending realtime updates (Remote Config is not served
 * here, see {@link RemoteConfig}): nothing is ever fetched, so a flush has nothing to hand on.
 */
public final class FlushableQueue {
    /** The pending updates. */
    public static final class Pending {
        public void flush() {
        }
    }

    public final Pending queue = new Pending();
}
