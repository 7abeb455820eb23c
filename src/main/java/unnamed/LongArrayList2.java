/*
 * Abstract random-access list of primitive longs that exposes its backing array as values.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongArrayList2 extends LongListBase implements RandomAccess {
    public abstract long get(int index);

    public abstract void append(long value);

    public long[] values;
}
