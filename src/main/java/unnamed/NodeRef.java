package unnamed;

/**
 * The result of a future that the bridge's future helpers swap (a parameter of {@link NativeBridge}'s abstract methods). NativeBridge reads no member of it.
 */
public final class NodeRef {
}
