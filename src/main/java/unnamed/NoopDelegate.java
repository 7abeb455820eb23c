package unnamed;

/**
 * A {@link QueueHook} implementation that does nothing.
 */
public final class NoopDelegate implements QueueHook {
}
