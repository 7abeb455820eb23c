package unnamed;

/**
 * A hook a merged callback class offers besides its main method; DispatchingHelper's does
 * nothing.
 */
public interface NoopHook {
    void noop();
}
