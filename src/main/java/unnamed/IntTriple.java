/*
 * Immutable holder of three ints with a fixed type id; its field named hashCode is plain data and
 * does not override Object.hashCode.
 */
package unnamed;

public final class IntTriple implements TypedEntry {
    public final int component1;
    public final int component2;
    public final int hashCode;

    public IntTriple(int component1, int component2, int hashCode) {
        this.component1 = component1;
        this.component2 = component2;
        this.hashCode = hashCode;
    }

    @Override
    public final int typeId() {
        return 1751742049;
    }
}
