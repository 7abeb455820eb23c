package unnamed;

/**
 * Immutable list backed by the first size slots of an array, which it keeps without copying.
 * EMPTY is the shared list of no elements.
 */
public final class EmptyImmutableList extends ImmutableList {
    public static final EmptyImmutableList EMPTY = new EmptyImmutableList(0, ImmutableCollection.EMPTY_ARRAY);

    public final transient int size;
    public final transient Object[] elements;

    public EmptyImmutableList(int size, Object[] elements) {
        this.size = size;
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, size);
        return elements[index];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        System.arraycopy(elements, 0, array, 0, size);
        return size;
    }
}
