package unnamed;

/**
 * The future whose waiter list and value a compare-and-set of the bridge's future helpers swaps (a parameter of {@link NativeBridge}'s abstract methods). NativeBridge reads no member of it.
 */
public final class EntrySpec {
}
