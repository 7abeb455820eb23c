package unnamed;

/**
 * A component whose fields are filled by one load() on first use (LocaleInfo reads the time zone
 * and locale this way); the queue it belongs to is kept for the subclasses.
 */
public abstract class Loadable {
    public final TaskQueue2 queue;
    public boolean loaded;

    public Loadable(TaskQueue2 queue) {
        this.queue = queue;
    }

    /** Fills the fields; returns whether loading is still pending elsewhere. */
    public abstract boolean load();

    /** Loads once, before the first read of a field. */
    public final void ensureLoaded() {
        if (!this.loaded) {
            load();
            this.loaded = true;
        }
    }
}
