/*
 * Immutable holder of one int, set at construction.
 */
package unnamed;

public final class ValueHolder2 {
    public final int value;

    public ValueHolder2(int v) {
        value = v;
    }
}
