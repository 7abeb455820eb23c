package unnamed;

/**
 * The future whose waiters (head), value and listeners (key) the bridge's synchronized helper
 * swaps by compare-and-set.
 */
public final class AtomicFields {
    /** The helper its waiters record their thread through; the synchronized one is the app's only. */
    public static final NativeBridge ATOMIC_HELPER = new QueueBridge();

    /**
     * Whether each cancellation records its own cause (the guava system property, off by default);
     * then no shared result instances are kept.
     */
    public static final boolean disabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");

    public volatile QueueNode head;
    public volatile Object value;
    public volatile KeySpec key;
}
