/*
 * Immutable holder for two long values, both set in the constructor.
 */
package unnamed;

public final class LongPair2 {
    public final long first;
    public final long second;

    public LongPair2(final long first, final long second) {
        this.first = first;
        this.second = second;
    }
}
