package unnamed;

/**
 * Declares no members; subclasses get everything from MainNavigationKt.
 */
public abstract class SortingFragmentBase extends MainNavigationKt {
}
