package unnamed;

/**
 * Abstract subclass of MainNavigationKt that adds no members of its own.
 */
public abstract class AbstractPlayerControl extends MainNavigationKt {
}
