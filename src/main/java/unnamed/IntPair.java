/*
 * Immutable holder for two ints, first and second.
 */
package unnamed;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int left, int right) {
        this.first = left;
        this.second = right;
    }
}
