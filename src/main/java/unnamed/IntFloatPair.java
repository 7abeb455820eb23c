/*
 * Immutable pair of an int index and a float scale, with no behavior.
 */
package unnamed;

public final class IntFloatPair {
    public final int index;
    public final float scale;

    public IntFloatPair(int i, float f) {
        this.index = i;
        this.scale = f;
    }
}
