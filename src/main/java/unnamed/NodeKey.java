package unnamed;

/**
 * The future whose result and waiters the bridge's future helpers take over (a parameter of {@link NativeBridge}'s abstract methods). NativeBridge reads no member of it.
 */
public final class NodeKey {
}
