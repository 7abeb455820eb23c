/*
 * Abstract random-access list of doubles, backed by a values array, whose subclasses implement
 * append and removal by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends BaseList implements RandomAccess {
    public double[] values;

    public DoubleList(boolean mutable) {
        super(mutable);
    }

    public abstract void addValue(double d);

    public abstract void removeAt(int i);
}
