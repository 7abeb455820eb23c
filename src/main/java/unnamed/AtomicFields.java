package unnamed;

/**
 * The future whose waiters (head), value and listeners (key) the bridge's synchronized helper
 * swaps by compare-and-set.
 */
public final class AtomicFields {
    /** The helper its waiters record their thread through; the synchronized one is the app's only. */
    public static final NativeBridge ATOMIC_HELPER = new QueueBridge();

    public volatile QueueNode head;
    public volatile Object value;
    public volatile KeySpec key;
}
