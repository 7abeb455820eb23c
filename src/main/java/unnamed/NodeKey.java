package unnamed;

/**
 * The future whose waiters, listeners and value {@link QueueStateUpdaters} swap atomically.
 */
public final class NodeKey {
    // Field names must match the names passed to QueueStateUpdaters' field updaters.
    public volatile EntryNode ᵔᵖᵹᵫ;
    public volatile NodeRef ᵜᵪʾ;
    public volatile Object ˌᴵ;
}
