/*
 * A window onto a parent immutable list; reads pass through with the index shifted by offset, and
 * nothing is copied.
 */
package unnamed;

/**
 * A view of length elements of an immutable list, from offset on.
 */
public final class SubList extends ImmutableList {
    public final transient ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The check is against length, not the parent's size: with offset 2 and length 3, get(1)
        // reads parent index 3, while get(3) fails here.
        Preconditions.checkElementIndex(index, length);
        return parent.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
