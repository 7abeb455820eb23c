package unnamed;

/**
 * The view that a {@link WeakCallbackExecutor} holds weakly while its callback is pending.
 */
public interface TargetView {
}
