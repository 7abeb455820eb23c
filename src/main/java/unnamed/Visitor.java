/*
 * Callback that checks one node against a HashKey message, returning a boolean.
 */
package unnamed;

public interface Visitor {
    boolean visit(Object node, HashKey message);
}
