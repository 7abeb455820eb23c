/*
 * Declares operations for adding, finding, inserting, updating and removing Glide requests in a
 * node, and for reaching its root.
 */
package unnamed;

import com.bumptech.glide.request.Request;

public interface HierarchyNode {
    boolean add(final Request state);

    boolean contains(final Request state);

    void insert(final Request state);

    boolean isEmpty();

    boolean remove(final Request state);

    void update(final Request state);

    HierarchyNode getRoot();
}
