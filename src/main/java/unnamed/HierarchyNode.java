package unnamed;

public interface HierarchyNode {
    boolean add(final DrawState state);

    boolean contains(final DrawState state);

    void insert(final DrawState state);

    boolean isEmpty();

    boolean remove(final DrawState state);

    void update(final DrawState state);

    HierarchyNode getRoot();
}
