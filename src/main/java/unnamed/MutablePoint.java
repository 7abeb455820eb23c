/*
 * Mutable pair of float coordinates; both constructors leave x and y at zero.
 */
package unnamed;

public final class MutablePoint {

    public float y;

    public float x;

    public MutablePoint() {
    }

    public MutablePoint(int i) {
    }
}
