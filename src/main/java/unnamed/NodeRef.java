package unnamed;

/**
 * A listener of a future. EMPTY takes the chain's place once the listeners have been taken to run,
 * so {@link QueueStateUpdaters#createNodeHandle} hands the chain to one caller only.
 */
public final class NodeRef {
    public static final NodeRef EMPTY = new NodeRef();
}
