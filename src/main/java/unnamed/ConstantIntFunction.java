/*
 * Maps any input to the same boxed int fixed at construction; the argument is cast to Integer, so
 * non-Integer input throws ClassCastException.
 */
package unnamed;

public final class ConstantIntFunction implements Mapper {
    public final int value;

    public ConstantIntFunction(int value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        Integer i = (Integer) obj;
        return Integer.valueOf(this.value);
    }
}
