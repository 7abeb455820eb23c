package unnamed;

/**
 * Makes the visitor (transition) for a loaded resource, given where it came from and whether it
 * is the first one loaded.
 */
public interface FlagVisitorFactory {
    Visitor visit(int dataSource, boolean isFirstResource);
}
