package unnamed;

/**
 * Declares no members of its own; all behavior comes from MainNavigationKt.
 */
public abstract class AbstractTaskHost extends MainNavigationKt {
}
