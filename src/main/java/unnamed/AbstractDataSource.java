package unnamed;

/**
 * Adds no members; it only gives its subclasses a shared abstract type.
 */
public abstract class AbstractDataSource extends MainNavigationKt {}
