package unnamed;

import java.util.Arrays;

/**
 * A growable list of primitive longs (seek tables' times and positions, an episode id list). Only
 * the first size slots of values hold entries.
 */
public final class LongList {
    public long[] values;
    public int size;

    /** The second argument is the callers' defaults mask; the list has no optional settings. */
    public LongList(int capacity, int mask) {
        this.values = new long[Math.max(capacity, 1)];
    }

    public void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public void addAll(long[] more) {
        if (size + more.length > values.length) {
            values = Arrays.copyOf(values, Math.max(size * 2, size + more.length));
        }
        System.arraycopy(more, 0, values, size, more.length);
        size += more.length;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }
}
