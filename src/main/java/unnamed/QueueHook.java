package unnamed;

/**
 * A hook on a queue; {@link NoopDelegate} is the one that does nothing.
 */
public interface QueueHook {
}
