package unnamed;

/**
 * A waiter of a future, linked by the bridge's future helpers (a parameter of {@link NativeBridge}'s abstract methods). NativeBridge reads no member of it.
 */
public final class EntryNode {
}
