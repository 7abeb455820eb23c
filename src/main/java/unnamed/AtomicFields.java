package unnamed;

/**
 * The future whose head, value and key a compare-and-set of the bridge's synchronized helper swaps (a parameter of {@link NativeBridge}'s abstract methods). NativeBridge reads no member of it.
 */
public final class AtomicFields {
}
