/*
 * A tree node that holds only a fixed size. Put, both rotations and slice all return this same
 * node unchanged, and size reports the value given at construction.
 */
package unnamed;

import java.util.Comparator;

public final class TreeNode extends TreeNodeBase {
    public final int size;

    public TreeNode(int size) {
        this.size = size;
    }

    @Override
    public final TreeNodeBase put(Object key, Object value, Comparator comparator) {
        return this;
    }

    @Override
    public final TreeNodeBase rotateLeft(boolean flag, boolean right) {
        return this;
    }

    @Override
    public final TreeNodeBase rotateRight(boolean a, boolean b) {
        return this;
    }

    @Override
    public final TreeNodeBase slice(int from, int to) {
        return this;
    }

    @Override
    public final int size() {
        return size;
    }
}
