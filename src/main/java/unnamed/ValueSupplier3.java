package unnamed;

/**
 * A single-method interface, so a lambda can supply the value.
 */
public interface ValueSupplier3 {
    LifecycleObject getValue();
}
