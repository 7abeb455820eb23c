package unnamed;

/**
 * Elements with their counts, kept in two parallel arrays; {@link #size} entries are in use. A
 * counted entry reads its element and count here by index.
 */
public final class Multiset {
    public Object[] elements = new Object[0];
    public int[] counts = new int[0];
    public int size;

    /** Index of the element among the used entries, or -1 when it is not there. */
    public int indexOf(Object element) {
        for (int i = 0; i < this.size; i++) {
            if (MathUtils.equal(element, this.elements[i])) {
                return i;
            }
        }
        return -1;
    }
}
