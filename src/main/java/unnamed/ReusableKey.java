package unnamed;

/**
 * A lookup key that goes back to its pool once it has been used, so the pool can hand it out
 * again.
 */
public interface ReusableKey {
    void invoke();
}
