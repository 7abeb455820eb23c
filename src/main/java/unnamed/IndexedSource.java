package unnamed;

/**
 * A source whose elements are read by index, from 0 to getCount() - 1; MultiKindIterator walks
 * one in order.
 */
public abstract class IndexedSource {
    public abstract int getCount();

    public abstract Object get(int index);
}
