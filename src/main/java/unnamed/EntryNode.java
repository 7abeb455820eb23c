package unnamed;

/**
 * A waiter of a future: the waiting thread and the next waiter, linked by
 * {@link QueueStateUpdaters}. SENTINEL takes the list's place once the future is done.
 */
public final class EntryNode {
    public static final EntryNode SENTINEL = new EntryNode();

    // Field names must match the names passed to QueueStateUpdaters' field updaters.
    public volatile Thread ᵲᵶᵳˈ;
    public volatile EntryNode ʽˈˋ;
}
