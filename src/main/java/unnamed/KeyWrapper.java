/*
 * Limits equality to other KeyWrapper instances, using ValueWrapper's comparison, and hashes by
 * the wrapped value alone.
 */
package unnamed;

public final class KeyWrapper extends ValueWrapper {

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyWrapper) {
            return super.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
