package unnamed;

/**
 * Wakes the playback loop: release when an offloaded audio buffer empties and needs data, while
 * state.cancelled set when the buffer is full lets the loop sleep.
 */
public abstract class Transport {
    public final State state = new State();

    public abstract void release();

    /** Whether the loop may sleep until the next release. */
    public static final class State {
        public volatile boolean cancelled;
    }
}
