package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends AbstractPrimitiveList implements RandomAccess {
    public double[] values;

    public abstract void addValue(double d);

    public abstract void removeAt(int i);
}
