package unnamed;

/**
 * Abstract and empty; it adds nothing to MainNavigationKt.
 */
public abstract class GroupQueryBase extends MainNavigationKt {
}
