package unnamed;

/**
 * Hands out the visitor for a kind of node; flag is passed on as the caller gives it.
 */
public interface VisitorProvider {
    Visitor getVisitor(int type, boolean flag);
}
